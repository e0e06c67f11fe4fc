/*
 * Submits a complaint report off the main thread. submit starts a SubmitTask, which copies or
 * compresses each picked image into the app data directory and uploads it through
 * ComplaintUploader. The task then puts the returned node IDs into a ReportInfo and posts it as
 * JSON through ReportService. Outcomes are integer codes, 1 for success and 2 for any failure,
 * passed on the main thread to SubmitCallback's onStart, then onSuccess or onFail. A submit
 * without images returns 2 without uploading anything, and every staged image file is deleted
 * after its upload attempt.
 */
package com.huawei.security.complaint2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.security.report.modle.CloudDiskImage;
import com.huawei.security.report.modle.ReportInfo;
import com.huawei.security.report.modle.ReportSubmitResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportSubmitter {
    /**
     * Holds the task from the most recent submit so cancelSubmit can cancel it; it is null until
     * submit has been called.
     */
    private AsyncTask task;
    private SubmitCallback callback;
    private Context context;
    /**
     * Staged images go to the application's private data directory, read once in the constructor.
     */
    private String dataDir = "";


    public ReportSubmitter(Context context, SubmitCallback callback) {
        this.context = context;
        this.callback = callback;
        this.dataDir = context.getApplicationInfo().dataDir;
    }

    private static final String LOG_TAG = "b";

    public void cancelSubmit() {
        // cancel(true) may interrupt the background thread, and AsyncTask then calls onCancelled
        // instead of onPostExecute, so the callback gets neither onSuccess nor onFail.
        task.cancel(true);
    }

    private class SubmitTask extends AsyncTask<Object, Object, Integer> {
        private String content;
        private String[] imagePaths;

        SubmitTask(String content, String[] imagePaths) {
            this.content = content;
            this.imagePaths = imagePaths;
        }

        @Override
        protected Integer doInBackground(Object... arg0) {
            // Any exception anywhere in the submit path is caught here and becomes the failure
            // code 2.
            try {
                // A report without images is never sent; control falls through to code 2.
                if (imagePaths != null && imagePaths.length > 0) {
                    return submitReport();
                }
            } catch (Exception e) {
                LogMdmUtil.e(LOG_TAG, e.toString());
            }
            return 2;
        }

        private boolean uploadImages(ComplaintUploader uploader, List<CloudDiskImage> cloudDiskImages) {
            // Null means there is nothing to upload and counts as success, though doInBackground
            // only reaches here with a non-empty array.
            if (imagePaths == null) {
                return true;
            }
            // Uploading stops at the first failing image and returns false; submitReport then
            // discards the images already collected and returns 2.
            for (String image : imagePaths) {
                String imagePath = null;
                try {
                    CloudDiskImage cloudDiskImage = new CloudDiskImage();
                    //创建新图片路径
                    String newImagePath = buildImagePath();
                    //压缩图片到固定路径
                    imagePath = compressImage(context, image, newImagePath);
                    String nodeId = uploader.upload(imagePath);
                    // A null node ID is the uploader's failure signal.
                    if (nodeId == null) {
                        return false;
                    }
                    cloudDiskImage.setNodeId(nodeId);
                    cloudDiskImage.setOwnerId(uploader.getCloudUserId());
                    cloudDiskImages.add(cloudDiskImage);
                } catch (Exception e) {
                    LogMdmUtil.e(LOG_TAG, e.toString());
                    return false;
                } finally {
                    // Runs on success, failure and early return alike, so no staged copy outlives
                    // its upload; imagePath is still null if compression threw, and deleteQuietly
                    // skips empty paths.
                    deleteQuietly(imagePath);
                }
            }
            return true;
        }

        //获得分辨率,压缩后的图片临时保存在内置目录，上传后删除
        private String compressImage(Context context, String oldImagePath, String newImagePath) {
            //如果照片小于70K,直接复制
            if (new File(oldImagePath).length() < 70 * 1024) {
                copyFile(oldImagePath, newImagePath);
                return newImagePath;
            }
            // Files of 70K or more are downsampled toward the screen size, capped at 1080 wide and
            // 1920 high.
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first decode reads only outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(oldImagePath, options);
            final int MaxWidth = 1080;
            final int MaxHeight = 1920;
            int reqWidth = dm.widthPixels;
            int reqHeight = dm.heightPixels;
            //1080*1920,1080*2340等
            if (reqWidth > MaxWidth) {
                reqWidth = MaxWidth;
            }
            if (reqHeight > MaxHeight) {
                reqHeight = MaxHeight;
            }
            int height = options.outHeight;
            int width = options.outWidth;
            // A value of 0 or 1 decodes at full size. For example, a 4000x3000 photo on a
            // 1080x2340 screen is limited to 1080x1920 and gives max(4000/1080, 3000/1920) = 3.
            int inSampleSize = 0;
            if (width > reqWidth || height > reqHeight) {
                // Integer division truncates: a 2000x1000 image against 1080x1920 gives ratios 1
                // and 0, so it decodes at full size.
                int widthRatio = width / reqWidth;
                int heightRatio = height / reqHeight;
                inSampleSize = Math.max(widthRatio, heightRatio);
            }
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // BitmapFactory rounds the sample size down to a power of two, so the ratio 3 from the
            // example above decodes at half size.
            Bitmap cropBitmap = BitmapFactory.decodeFile(oldImagePath, options);
            // decodeFile returns null for unreadable or non-image files; the exception reaches
            // uploadImages, which fails the whole upload.
            if (cropBitmap == null) {
                throw new IllegalStateException("image decode failed");
            }
            FileOutputStream fos = null;
            boolean written = false;
            try {
                fos = new FileOutputStream(newImagePath);
                // JPEG quality is 35 of 100. Write errors are logged, the file is deleted and
                // an exception is thrown.
                if (cropBitmap.compress(Bitmap.CompressFormat.JPEG, 35, fos)) {
                    fos.flush();
                    written = true;
                }
            } catch (Exception e) {
                LogMdmUtil.e(LOG_TAG, e.toString());
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        // A failed close may leave the file incomplete, so it counts as a failed
                        // write.
                        written = false;
                        LogMdmUtil.e(LOG_TAG, e.toString());
                    }
                }
            }
            if (!written) {
                deleteQuietly(newImagePath);
                throw new IllegalStateException("image compress failed");
            }
            return newImagePath;
        }

        private void deleteFile(File mFile) {
            try {
                if (mFile != null && mFile.exists()) {
                    boolean delete  = mFile.delete();
                    LogMdmUtil.i("delete file, result:" + delete);
                }
            } catch (Exception e1) {
                LogMdmUtil.e(LOG_TAG, e1.toString());
            }
        }

        /**
         * Null or empty paths are ignored, so finally blocks can call this before any file was
         * created.
         */
        private void deleteQuietly(String filePath) {
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File mFile = new File(filePath);
            deleteFile(mFile);
        }

        private void copyFile(String oldImagePath, String newImagePath) {
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                File srcFile = new File(oldImagePath);
                fis = new FileInputStream(oldImagePath);
                fos = new FileOutputStream(newImagePath);
                FileChannel fci = fis.getChannel();
                FileChannel fco = fos.getChannel();
                // Copies the whole source in one channel transfer. Failures are logged, the
                // partial copy is deleted and an exception is thrown.
                if (fci.transferTo(0, srcFile.length(), fco) != srcFile.length()) {
                    throw new IOException("incomplete copy");
                }
            } catch (Exception e) {
                LogMdmUtil.e(LOG_TAG, "file copy Fail:" + e.toString());
                deleteQuietly(newImagePath);
                throw new IllegalStateException(e);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException fisException) {
                        LogMdmUtil.e(LOG_TAG, "close fis stream Fail:" + fisException);
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException fosException) {
                        LogMdmUtil.e(LOG_TAG, "close fos stream Fail:" + fosException);
                    }
                }
            }
        }

        /**
         * For "V1.2.3" the split gives "" and "1.2.3", so the result is "1.2.3"; a name without
         * "V" is returned unchanged, and on an error the value held so far is returned.
         */
        private String getAppVersion() {
            String version = "";
            try {
                version = PackageUtils.getVersionName();
                if (version.contains("V")) {
                    String[] array = version.split("V");
                    version = array[1];
                }
            } catch (Exception e) {
                LogMdmUtil.e(e.toString());
            }
            return version;
        }


        private String buildImagePath() {
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmSS", Locale.getDefault()).format(new Date());
            // num runs from 10000 to 99999 and is appended to the timestamp, so images staged
            // within the same time step get distinct names.
            int num = (int)(new SecureRandom().nextDouble() * 90000) + 10000;
            return dataDir + File.separator + "IMG_FEEDBACK_" + timeStamp + "_" + num + ".jpg";  // 固定保存jpg
        }

        private int submitReport() throws Exception {
            LogMdmUtil.i("start submitReportContent");
            String accessToken = com.huawei.coreadapter.CoreAdapter.wePlatformAPI().getAuthToken();
            // The uploader is authorized with the platform token; a null uploader ends the
            // submission with code 2 before any image is touched.
            ComplaintUploader uploader = ComplaintUploader.create(accessToken, "WeLinkLog");
            if (uploader == null) {
                return 2;
            }
            ReportInfo report = new ReportInfo();
            List<CloudDiskImage> cloudDiskImages = new ArrayList<>();
            if (!uploadImages(uploader, cloudDiskImages)) {
                return 2;
            }
            // Only reached when every image uploaded, so the list holds one node ID and owner ID
            // per image, in input order.
            report.setImageList(cloudDiskImages);
            report.setContent(this.content);
            report.setAppVersion(getAppVersion());
            report.setSysVersion(Build.VERSION.RELEASE);
            report.setOrigin("mobileclient");
            report.setComplaint(true);
            report.setSubmitter(com.huawei.coreadapter.CoreAdapter.wePlatformAPI().getUserName());
            Gson gson = new Gson();
            String body = gson.toJson(report);
            LogMdmUtil.i(LOG_TAG, "report:" + body);
            Map<String, String> headers = new HashMap<>();
            // Unlike the report body's appVersion, this header carries the raw version name,
            // including any "V" prefix.
            headers.put("client", String.format(Locale.ROOT,
                    "CloudLink: %s; %s", PackageUtils.getVersionName(), Build.MODEL));
            long beforeTime = System.currentTimeMillis();
            // execute runs the request synchronously, which is why this must stay inside
            // doInBackground.
            HttpResponse<String> htpResponse = HttpManager.getInstance().create(ReportService.class, 1000 * 10L)
                    .commitReportNew(headers, body).execute();
            String response = htpResponse.getBody();
            // Gson returns null for a null or empty body, which sends the flow to the
            // error-logging branch.
            ReportSubmitResult reportSubmitResult = gson.fromJson(response, ReportSubmitResult.class);
            long afterTime = System.currentTimeMillis();
            LogMdmUtil.i("make complaints commitReportNew time consuming ： " + (afterTime - beforeTime));
            if (reportSubmitResult != null) {
                // Success requires the code "200" in the JSON body; any other code, even in a
                // parsed reply, yields 2.
                if ("200".equals(reportSubmitResult.getCode())) {
                    LogMdmUtil.i("commitReport success:" + reportSubmitResult.getCode() + "," + reportSubmitResult.getMessage());
                    return 1;
                }
            } else {
                if (htpResponse.getError() != null) {
                    LogMdmUtil.i(LOG_TAG, "" + htpResponse.getError().toString());
                } else {
                    LogMdmUtil.i("commitReport failed:" + response);
                }
            }
            return 2;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the main thread, so callbacks may update UI; a non-success result here can
            // only be 2.
            if (1 == result) {
                LogMdmUtil.i("make complaints Success!");
                callback.onSuccess();
            } else {
                LogMdmUtil.i("make complaints Fail!");
                callback.onFail(result);
            }

        }

        @Override
        protected void onPreExecute() {
            // Runs on the thread that called submit, before any background work starts.
            callback.onStart();
        }
    }

    public void submit(String content, String[] imagePaths) {
        // A new task is created per call and only the latest is kept in task; the "" argument is
        // ignored by doInBackground.
        task = new SubmitTask(content, imagePaths).execute("");
    }
}
