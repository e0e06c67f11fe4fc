/*
 * Routes local files, URLs and web apps to a viewer or to the system, decides whether a file may
 * leave the data-leakage sandbox, and uploads security-lock cloud settings. openLocalFile
 * validates its arguments and then picks one handler by suffix category. Most handlers first ask
 * isSandBoxShare: when sharing is allowed the file opens by the system, otherwise it stays in the
 * MDM, WeLive, Yozo or WPS viewers. saveFileToLocal and sharedFileToOtherApps are gated on that
 * same answer. Items inside an archive come back into openLocalFile through a global callback,
 * which reads its screenshot flag from the static sRarDisableScreenShot. Every method, including
 * those of the anonymous callbacks, first calls RedirectProxy.redirect and returns at once when
 * the result's isSupport is set, yielding redirect.result where a value is due.
 */
package com.huawei.it.w3m.core.mdmview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.huawei.anyoffice.sdk.IRarItemOpenCallback;
import com.huawei.anyoffice.sdk.SDKContext;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.callback.JsonArrayCallback;
import com.huawei.it.w3m.core.mdm.SaveFileListener;
import com.huawei.it.w3m.core.mdm.record.ScreenRecordController;
import com.huawei.it.w3m.core.mdm.utils.CloudSettingManager;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.MDMUtils;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.it.w3m.core.mdm.utils.WeLinkLoginedUserManager;
import com.huawei.it.w3m.core.mdmview.utils.FileTypeUtils;
import com.huawei.it.w3m.core.mdmview.utils.MarketUtils;
import com.huawei.it.w3m.core.mdmview.utils.UrlUtils;
import com.huawei.it.w3m.core.mdmview.utils.WPSUtils;
import com.huawei.it.w3m.core.mdmview.utils.WebAppUtils;
import com.huawei.it.w3m.core.mdmview.utils.YozoUtils;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.security.lock.PasswordHash;
import com.huawei.security.lock.bean.SecurityLockPwdsBean;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mdm.R;
import com.huawei.works.welive.WeLiveManager;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; the one piece of shared state is sRarDisableScreenShot, which
 * openRarFile writes and the archive callback reads.
 */
public class MDMViewUtils {

	// Screenshot setting of the archive most recently opened through openRarFile.
	private static volatile boolean sRarDisableScreenShot;

	public static void openUrl(Context context, String url, String userId, int pmcStatus, boolean needLogin,
			boolean showProgressBar) {
        if (RedirectProxy.redirect("openUrl(android.content.Context,java.lang.String,java.lang.String,int,boolean,boolean)", new Object[]{context, url, userId, new Integer(pmcStatus), new Boolean(needLogin), new Boolean(showProgressBar)}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// Pure delegation: every argument goes unchanged to UrlUtils.openUrl.
		UrlUtils.openUrl(context, url, userId, pmcStatus, needLogin, showProgressBar);
	}

	public static void openWebApp(Context context, String url, String appId, String version, String openMode,
			String appName) {
        if (RedirectProxy.redirect("openWebApp(android.content.Context,java.lang.String,java.lang.String,java.lang.String,java.lang.String,java.lang.String)", new Object[]{context, url, appId, version, openMode, appName}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// Pure delegation: every argument goes unchanged to WebAppUtils.openWebApp.
		WebAppUtils.openWebApp(context, url, appId, version, openMode, appName);
	}

	public static boolean isSupportedOpenFile(String filePath) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isSupportedOpenFile(java.lang.String)", new Object[]{filePath}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
		// An empty or null path is never openable, so the sandbox and suffix checks are skipped.
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}
		// A file allowed out of the sandbox counts as openable whatever its suffix, because
		// openLocalFile can hand any such file to the system.
		if (isSandBoxShare(filePath)) {
			return true;
		}
		String suffix = FileTypeUtils.getSuffix(filePath);
		// Otherwise the file is openable when its suffix belongs to any category that
		// openLocalFile has a branch for.
		if (FileTypeUtils.isSystemOpenFile(suffix) || FileTypeUtils.isMediaFile(suffix) || FileTypeUtils.isImageFile(suffix) || FileTypeUtils.isRarFile(suffix)
				|| FileTypeUtils.isDocumentFile(suffix) || FileTypeUtils.isMailFile(suffix) || FileTypeUtils.isOtherSupportedFile(suffix) || FileTypeUtils.isWpsFile(suffix)) {
			return true;
		}
		return false;
	}

	// Whether the file may be handed to other apps outside the MDM sandbox.
	public static boolean isSandBoxShare(String filePath) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isSandBoxShare(java.lang.String)", new Object[]{filePath}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
		// Without the welink.mdm-data bundle, or with leakage prevention off in the cloud
		// settings, nothing is restricted and every file may leave the sandbox.
		if (!CoreAdapter.getInstance().isBundleInstalled("welink.mdm-data")) {
			return true;
		}
		if (!CloudSettingManager.getInstance().isLeakagePrevention()) {
			return true;
		}
		// For tenants matched by isPersonalPrivilege, the answer depends only on the user's
		// leakage flag, not on the file type.
		if (isPersonalPrivilege()) {
			return !WeLinkLoginedUserManager.getInstance().hasPreventDataLeakage();
		} else {
			String suffix = FileTypeUtils.getSuffix(filePath);
			// A path with no suffix cannot be classified, so it stays inside the sandbox.
			if (TextUtils.isEmpty(suffix)) {
			    return false;
            }
			// Suffixes in the system-open category are always released, even when screen-record
			// control is off.
			if (FileTypeUtils.isSystemOpenFile(suffix)) {
				return true;
			}
			// Every per-type cloud switch below applies only while screen-record control is
			// enabled; otherwise every remaining type stays in the sandbox. For example, a media
			// suffix with control enabled returns isMediaFileEnable(), and the same suffix with
			// control disabled returns false.
			if (ScreenRecordController.getInstance().isControlEnabled()) {
				if (FileTypeUtils.isMediaFile(suffix)) {
					return CloudSettingManager.getInstance().isMediaFileEnable();
				}
				if (FileTypeUtils.isImageFile(suffix)) {
					return CloudSettingManager.getInstance().isImgFileEnable();
				}
				if (FileTypeUtils.isRarFile(suffix)) {
					return CloudSettingManager.getInstance().isRarFileEnable();
				}
				if (FileTypeUtils.isDocumentFile(suffix)) {
					return CloudSettingManager.getInstance().isTxtFileEnable();
				}
				// Document and text suffixes share the same isTxtFileEnable switch; any unlisted
				// suffix falls through to false.
				if (FileTypeUtils.isTextFile(suffix)) {
					return CloudSettingManager.getInstance().isTxtFileEnable();
				}
				return false;
			} else {
				return false;
			}
		}
	}

	public static void openLocalFile(Context context, String path, Bundle bundle) {
        if (RedirectProxy.redirect("openLocalFile(android.content.Context,java.lang.String,android.os.Bundle)", new Object[]{context, path, bundle}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// A fresh bundle replaces null, so the handlers below can call bundle.getBoolean without a
		// null check. A non-null bundle from the caller is written to directly.
		if (bundle == null) {
			bundle = new Bundle();
		}
		if (!CoreAdapter.getInstance().isInternalEnvironment()) {
			// Outside the internal environment the isHuweiIT key is set to false before any check,
			// so the caller's bundle is changed even if the open is rejected below.
			bundle.putBoolean("isHuweiIT", false);
		}
		// Stops on an empty path, a missing file or a null context; the reason is logged by
		// isOpenFileParamError.
		if (isOpenFileParamError(context, path)) {
			return;
		}
		String suffix = FileTypeUtils.getSuffix(path);
		String folderName = FileTypeUtils.getFileName(path);
		// The first matching category wins, so the order of these checks decides where a suffix
		// that fits several categories goes. Mail files are tested first and always go to the mail
		// URI, carrying only the disableScreenShot flag from the bundle.
		if (FileTypeUtils.isMailFile(suffix)) {
			openMailFile(context, path, bundle.getBoolean("disableScreenShot", false));
		} else if (FileTypeUtils.isSystemOpenFile(suffix)) {
			FileTypeUtils.openBySystem(context, path);
		} else if (FileTypeUtils.isMediaFile(suffix)) {
			openMediaFile(context, path, bundle, folderName);
		} else if (FileTypeUtils.isImageFile(suffix)) {
			openImageFile(context, path, bundle);
		} else if (FileTypeUtils.isRarFile(suffix)) {
			openRarFile(context, path, bundle);
		} else if (FileTypeUtils.isDocumentFile(suffix)) {
			openDocument(context, path, bundle);
		} else if (FileTypeUtils.isWpsFile(suffix)) {
			openNormalWpsFile(context, path);
		} else if (isSandBoxShare(path)) {
			FileTypeUtils.openBySystem(context, path);
		} else {
			WPSUtils.openFileByMdm(context, path, bundle);
		}
	}

	private static void openNormalWpsFile(final Context context, String filePath) {
        if (RedirectProxy.redirect("openNormalWpsFile(android.content.Context,java.lang.String)", new Object[]{context, filePath}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// When the cn.wps.moffice_eng package is installed the file goes to the system; otherwise
		// the user is prompted to install it.
		if (MarketUtils.getTools().isInstalled("cn.wps.moffice_eng", context)) {
			FileTypeUtils.openBySystem(context, filePath);
		} else {
			// The prompt is posted to the main handler, so the dialog is built on the UI thread
			// whichever thread called openLocalFile.
			UIThreadHandler.getInstance().getMainHandler().post(new Runnable() {
                {
                    RedirectProxy.redirect("MDMViewUtils$1(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$1$PatchRedirect);
                }

				@Override // java.lang.Runnable
				public void run() {
                    if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$1$PatchRedirect).isSupport) {
                        return;
                    }
					showWpsMarketDialog(context);
				}
			});
		}
	}

	private static void showWpsMarketDialog(Context context) {
        if (RedirectProxy.redirect("showWpsMarketDialog(android.content.Context)", new Object[]{context}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		final W3Dialog dialog = new W3Dialog(context);
		dialog.setMessage(context.getResources().getText(R.string.mdm_wps_install_tip));
		// Cancel only dismisses the dialog; nothing is opened.
		dialog.setLeftButton(context.getResources().getText(R.string.mdm_cancel), new DialogInterface.OnClickListener() {
            {
                RedirectProxy.redirect("MDMViewUtils$2(com.huawei.it.w3m.widget.dialog.W3Dialog)", new Object[]{dialog}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$2$PatchRedirect);
            }

			@Override // android.content.DialogInterface.OnClickListener
			public void onClick(DialogInterface dialogInterface, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(which)}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$2$PatchRedirect).isSupport) {
                    return;
                }
				dialog.dismiss();
			}
		});
		dialog.setRightButton(context.getResources().getText(R.string.mdm_install), new DialogInterface.OnClickListener() {
            {
                RedirectProxy.redirect("MDMViewUtils$3(com.huawei.it.w3m.widget.dialog.W3Dialog)", new Object[]{dialog}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$3$PatchRedirect);
            }

			@Override // android.content.DialogInterface.OnClickListener
			public void onClick(DialogInterface dialogInterface, int which) {
                if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(which)}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$3$PatchRedirect).isSupport) {
                    return;
                }
				// Install dismisses the dialog, then opens the market page for cn.wps.moffice_eng
				// using the application context rather than the dialog's context.
				dialog.dismiss();
				MarketUtils.getTools().startMarket(CoreAdapter.getInstance().getApplicationContext(), "cn.wps.moffice_eng");
			}
		});
		dialog.setRightButtonColor(W3Dialog.RightButtonColor.BULE);
		dialog.show();
	}

	private static void openMediaFile(Context context, String filePath, Bundle bundle, String fileName) {
        if (RedirectProxy.redirect("openMediaFile(android.content.Context,java.lang.String,android.os.Bundle,java.lang.String)", new Object[]{context, filePath, bundle, fileName}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// When sharing is allowed every media type, video and audio included, opens by the system
		// and WeLive is never used.
		if (isSandBoxShare(filePath)) {
			FileTypeUtils.openBySystem(context, filePath);
			LogMdmUtil.i(MDMViewUtils.class.getSimpleName(), "[openMediaFile] by System");
			return;
		}
		String suffix = FileTypeUtils.getSuffix(filePath);
		// Video and audio are both given the decrypted path from MDMUtils.getDecriptedPath, not
		// the stored path. Audio passes the file name from openLocalFile as both of its last two
		// arguments.
		if (FileTypeUtils.isVideoFile(suffix)) {
			String decryptPath = MDMUtils.getDecriptedPath(filePath);
			bundle.getBoolean("disableScreenShot", false);
			LogMdmUtil.i(MDMViewUtils.class.getSimpleName(), "[openMediaFile] by WeLive");
			WeLiveManager.doPlay(context, decryptPath);
		} else if (FileTypeUtils.isAudioFile(suffix)) {
			String decryptPath2 = MDMUtils.getDecriptedPath(filePath);
			LogMdmUtil.i(MDMViewUtils.class.getSimpleName(), "[openMediaFile] by WeLive");
			WeLiveManager.doAudioPlay(context, decryptPath2, null, null, fileName, fileName);
		} else {
			// A media suffix that is neither video nor audio goes to the MDM viewer with the
			// original path and bundle.
			LogMdmUtil.i(MDMViewUtils.class.getSimpleName(), "[openMediaFile] by MDM");
			WPSUtils.openFileByMdm(context, filePath, bundle);
		}
	}

	private static void openImageFile(Context context, String filePath, Bundle bundle) {
        if (RedirectProxy.redirect("openImageFile(android.content.Context,java.lang.String,android.os.Bundle)", new Object[]{context, filePath, bundle}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		if (isSandBoxShare(filePath)) {
			FileTypeUtils.openBySystem(context, filePath);
		} else {
			WPSUtils.openFileByMdm(context, filePath, bundle);
		}
	}

	private static void openDocument(Context context, String filePath, Bundle bundle) {
        if (RedirectProxy.redirect("openDocument(android.content.Context,java.lang.String,android.os.Bundle)", new Object[]{context, filePath, bundle}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// Viewer preference: system if sharing is allowed, then the Yozo bundle, then the WPS
		// bundle, and the system again as a last resort when neither viewer bundle is installed.
		if (isSandBoxShare(filePath)) {
			LogMdmUtil.i(MDMViewUtils.class.getSimpleName(), "isSandBoxShare:true");
			FileTypeUtils.openBySystem(context, filePath);
		} else if (CoreAdapter.getInstance().isBundleInstalled("welink.yongzhong")) {
			YozoUtils.openLocalFileByYoZo(context, filePath, bundle);
		} else if (CoreAdapter.getInstance().isBundleInstalled("welink.wps")) {
			// RMS files are first passed through rmsDecryptToinData, and the viewer receives that
			// result with the final flag set to true; any other document keeps its path with the
			// flag false.
			if (FileTypeUtils.isRmsFile(filePath)) {
			    WPSUtils.openLocalFileByWps(context, 
                    WPSUtils.rmsDecryptToinData(filePath, true), bundle, true);
			} else {
				WPSUtils.openLocalFileByWps(context, filePath, bundle, false);
			}
		} else {
			FileTypeUtils.openBySystem(context, filePath);
		}
	}

	private static boolean isOpenFileParamError(Context context, String filePath) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isOpenFileParamError(android.content.Context,java.lang.String)", new Object[]{context, filePath}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
		// The checks run in this order, so an empty path is reported before a missing file and
		// both before a null context. A true result means the caller must not open anything.
		if (TextUtils.isEmpty(filePath)) {
			LogMdmUtil.e(MDMViewUtils.class.getSimpleName(), "[method:openLocalFile] filePath empty.");
			return true;
		} else if (!MDMUtils.isFileExists(filePath)) {
			LogMdmUtil.e(MDMViewUtils.class.getSimpleName(), "[method:openLocalFile] file is not exist." + "File path：" + filePath);
			return true;
		} else if (context != null) {
			return false;
		} else {
			LogMdmUtil.e(MDMViewUtils.class.getSimpleName(), "Context is Empty.");
			return true;
		}
	}

	private static void openMailFile(Context context, String filePath, boolean disableScreenShot) {
        if (RedirectProxy.redirect("openMailFile(android.content.Context,java.lang.String,boolean)", new Object[]{context, filePath, new Boolean(disableScreenShot)}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		try {
			String folderName = FileTypeUtils.getFileName(filePath);
			// The path and the file name are each Base64 encoded from UTF-8 with flag 2 (NO_WRAP),
			// so no line break ends up inside the query. The screenshot flag is appended as plain
			// true or false.
			URI uri = new URI("ui://welink.mail/openmail?filePath=" + Base64.encodeToString(filePath.getBytes(StandardCharsets.UTF_8.name()), 2) + "&fileName=" + Base64.encodeToString(folderName.getBytes(StandardCharsets.UTF_8.name()), 2) + "&disableScreenShot=" + disableScreenShot);
			// With a null context the URI is built but never opened, and nothing is logged.
			if (context != null) {
				CoreAdapter.getInstance().openUri(context, uri);
			}
		} catch (Exception e) {
			LogMdmUtil.e(MDMViewUtils.class.getSimpleName(), "openMailFile Exception:" + e);
		}
	}

	private static void openRarFile(Context context, String filePath, final Bundle bundle) {
        if (RedirectProxy.redirect("openRarFile(android.content.Context,java.lang.String,android.os.Bundle)", new Object[]{context, filePath, bundle}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// Archives allowed out of the sandbox go to the system, and the archive callback below is
		// neither installed nor updated.
		if (isSandBoxShare(filePath)) {
			FileTypeUtils.openBySystem(context, filePath);
			return;
		}
		// The archive callback is global and is installed only if none is set. Its screenshot
		// setting follows the bundle of the archive opened most recently.
		sRarDisableScreenShot = bundle.getBoolean("disableScreenShot", false);
		if (SDKContext.getInstance().getOption().rarItemOpenCallback == null) {
			SDKContext.getInstance().getOption().rarItemOpenCallback = new IRarItemOpenCallback() {
                {
                    RedirectProxy.redirect("MDMViewUtils$4(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$4$PatchRedirect);
                }

                @Override // com.huawei.anyoffice.sdk.IRarItemOpenCallback
                public boolean openDoc(Context context, String filePath, String fileFormat) {
                    RedirectProxy.Result redirect = RedirectProxy.redirect("openDoc(android.content.Context,java.lang.String,java.lang.String)", new Object[]{context, filePath, fileFormat}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$4$PatchRedirect);
                    if (redirect.isSupport) {
                        return ((Boolean) redirect.result).booleanValue();
                    }
					// Each item opened from an archive re-enters openLocalFile read-only, with
					// sharing, saving, export, print and picture saving turned off. Only the
					// screenshot flag carries over from the latest archive's bundle.
					boolean disableScreenShot = sRarDisableScreenShot;
					Bundle newbundle = new Bundle();
					newbundle.putString("OpenMode", "ReadOnly");
					newbundle.putBoolean("hw_show_share_and_send", false);
					newbundle.putBoolean("disableSaveAs", true);
					newbundle.putBoolean("disableExportAsPdf", true);
					newbundle.putBoolean("disablePrint", true);
					newbundle.putBoolean("disableShare", true);
					newbundle.putBoolean("disableEditSavePic", true);
					newbundle.putBoolean("disableScreenShot", disableScreenShot);
					MDMViewUtils.openLocalFile(context, filePath, newbundle);
					return false;
				}
			};
		}
		// The callback is in place before the archive itself is opened, so every item the viewer
		// opens afterwards reaches openDoc.
		WPSUtils.openFileByMdm(context, filePath, bundle);
	}

	private static boolean hasStoragePermission() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("hasStoragePermission()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
		// True only when both the read and the write external storage permissions are held.
		return PermissionManager.getInstance().hasPermissions(CoreAdapter.getInstance().getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
	}

	private static void openPreviewFileActivity(Context context, String filePath, String openType) {
        if (RedirectProxy.redirect("openPreviewFileActivity(android.content.Context,java.lang.String,java.lang.String)", new Object[]{context, filePath, openType}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// An empty path launches nothing.
		if (TextUtils.isEmpty(filePath)) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(context, PreviewFileActivity.class);
		intent.putExtra("openType", openType);
		intent.putExtra("path", filePath);
		// 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a context that
		// is not an Activity.
		intent.addFlags(268435456);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveFileToLocal(final Context context, final String path, final SaveFileListener callback) {
        if (RedirectProxy.redirect("saveFileToLocal(android.content.Context,java.lang.String,com.huawei.it.w3m.core.mdm.SaveFileListener)", new Object[]{context, path, callback}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// Saving is allowed only for files that may leave the sandbox. Without storage permission
		// the save is passed to PreviewFileActivity in save mode, and in that path the callback is
		// not called here.
		if (isSandBoxShare(path)) {
			if (!hasStoragePermission()) {
				openPreviewFileActivity(context, path, "save");
			} else {
				saveFile(context, path, callback);
			}
		} else {
			// The callback may be null. On refusal it gets false with a fixed message, and a
			// warning toast is shown on the application context as well.
			if (callback != null) {
				callback.onResult(false, "Forbid data transfer");
			}
			ToastUtil.create(CoreAdapter.getInstance().getApplicationContext(),
					CoreAdapter.getInstance().getApplicationContext().getString(R.string.mdm_file_forbid_transfer), Prompt.WARNING).show();
		}
	}

	private static void saveFile(Context context, final String filePath, final SaveFileListener callback) {
        if (RedirectProxy.redirect("saveFile(android.content.Context,java.lang.String,com.huawei.it.w3m.core.mdm.SaveFileListener)", new Object[]{context, filePath, callback}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// Hands a SaveFileRunnable to CoreAdapter.execute, which reports the result through the
		// callback. The context argument is not used.
		CoreAdapter.getInstance().execute(new SaveFileRunnable(filePath, callback));
	}

	public static void sharedFileToOtherApps(Context context, String path) {
        if (RedirectProxy.redirect("sharedFileToOtherApps(android.content.Context,java.lang.String)", new Object[]{context, path}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// Allowed files always go to PreviewFileActivity in share mode; unlike saving, no storage
		// permission is checked here.
		if (isSandBoxShare(path)) {
			openPreviewFileActivity(context, path, "share");
		} else {
			ToastUtil.create(CoreAdapter.getInstance().getApplicationContext(),
					CoreAdapter.getInstance().getApplicationContext().getString(R.string.mdm_file_forbid_transfer), Prompt.WARNING).show();
		}
	}

	public static boolean isPersonalPrivilege() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("isPersonalPrivilege()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
		// The tenant id is compared case-insensitively against two fixed ids; any other tenant,
		// including a null one, returns false.
		if ("F5D134DB59084C7D83FC549860B5663C".equalsIgnoreCase(CoreAdapter.getInstance().getTenantId())
				|| "83FB9369335C4F3090FB5D9D10B0B899".equalsIgnoreCase(CoreAdapter.getInstance().getTenantId())) {
			return true;
		}
		return false;
	}

	public static void saveCloudSetting(boolean isClude, Boolean isOpen, Boolean isunDoubleFactor,
			Boolean isSupportWelinkForget, String pwd) {
        if (RedirectProxy.redirect("saveCloudSetting(boolean,java.lang.Boolean,java.lang.Boolean,java.lang.Boolean,java.lang.String)", new Object[]{new Boolean(isClude), isOpen, isunDoubleFactor, isSupportWelinkForget, pwd}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect).isSupport) {
            return;
        }
		// Every entry has the shape key, keydesc, value, desc, with keydesc and desc left empty
		// and the flags encoded as "1" or "0".
		JSONArray jsonArray = new JSONArray();
		try {
			// When isClude is false the three Boolean arguments are unboxed, so each must be
			// non-null then or a NullPointerException is thrown. When isClude is true they are
			// ignored.
			if (!isClude) {
				JSONObject json1 = new JSONObject();
				json1.put("key", "security_lock_status");
				json1.put("keydesc", "");
				json1.put("value", isOpen.booleanValue() ? "1" : "0");
				json1.put("desc", "");
				jsonArray.put(json1);
				JSONObject json2 = new JSONObject();
				json2.put("key", "security_lock_protection_status");
				json2.put("keydesc", "");
				json2.put("value", isunDoubleFactor.booleanValue() ? "1" : "0");
				json2.put("desc", "");
				jsonArray.put(json2);
				JSONObject json3 = new JSONObject();
				json3.put("key", "security_chat_status");
				json3.put("keydesc", "");
				json3.put("value", isSupportWelinkForget.booleanValue() ? "1" : "0");
				json3.put("desc", "");
				jsonArray.put(json3);
			}
			// pwd must be non-null. Only a four-character password adds the security_pwd entry.
			// For example, isClude true with pwd "12" sends an empty array, while pwd "1234" sends
			// one entry.
			if (pwd.length() == 4) {
				JSONObject json4 = new JSONObject();
				json4.put("key", "security_pwd");
				json4.put("keydesc", "");
				json4.put("value", securityPwd(pwd));
				json4.put("desc", "");
				jsonArray.put(json4);
			}
		} catch (JSONException e) {
			LogMdmUtil.e(e);
		}
		JsonArrayCallback lisenter = new JsonArrayCallback() {
            {
                RedirectProxy.redirect("MDMViewUtils$6()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$6$PatchRedirect);
            }

			@Override
			public void onFail(String error, JSONArray json) {
                if (RedirectProxy.redirect("onFail(java.lang.String,org.json.JSONArray)", new Object[]{error, json}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$6$PatchRedirect).isSupport) {
                    return;
                }
				LogMdmUtil.e(MDMViewUtils.class.getSimpleName(), "CloudLisenter saveCloudSetting onFail.");
			}

			@Override
			public void onSuccess(String success, JSONArray json) {
                if (RedirectProxy.redirect("onSuccess(java.lang.String,org.json.JSONArray)", new Object[]{success, json}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$6$PatchRedirect).isSupport) {
                    return;
                }
				// A success with a null array is only logged; nothing is retried or shown to the
				// user.
				if (json == null) {
					LogMdmUtil.e(MDMViewUtils.class.getSimpleName(), "CloudLisenter saveCloudSetting fail, jsonArray is null.");
				}
			}
		};
		// The request is sent under the setting id "40" with whatever entries were collected, even
		// when the array is empty.
		CoreAdapter.getInstance().saveCloudSetting("40", jsonArray, lisenter);
	}

	private static String securityPwd(String pwd) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("securityPwd(java.lang.String)", new Object[]{pwd}, null, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
		List<SecurityLockPwdsBean> lists = new ArrayList<>();
		// Builds four beans whose screen types are "1" to "4"; only type "1" carries the hashed
		// password, and the others get an empty string.
		for (int i = 1; i < 5; i++) {
			SecurityLockPwdsBean bean = new SecurityLockPwdsBean();
			bean.setAppScreenType(i + "");
			try {
				if (i == 1) {
					bean.setAppScreenPassword(PasswordHash.hashPassword(pwd));
				} else {
					bean.setAppScreenPassword("");
				}
			} catch (NoSuchAlgorithmException e) {
				LogMdmUtil.e(e);
			} catch (InvalidKeySpecException e1) {
				LogMdmUtil.e(e1);
			}
			lists.add(bean);
		}
		// The value stored for security_pwd is this list serialised by Gson as a JSON array
		// string.
		return new Gson().toJson(lists);
	}
}
