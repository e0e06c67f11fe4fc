/*
 * Submits a complaint report on a background thread. Each attached image is shrunk into a
 * temporary JPEG in the app's data directory, uploaded through UploadRepository to get a node id,
 * and then deleted. The collected ids, the text, the app version, the OS release and the submitter
 * are then posted as JSON through UploadReportService.commitReportNew. uploadReport starts a
 * ReportTask, and the listener hears onStart first, then onSuccess for result 1 or onFail(2).
 * cancel relies on uploadReport having set reportTask first.
 */
package com.huawei.hwespace.module.report.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.security.report.modle.CloudDiskImage;
import com.huawei.security.report.modle.ReportInfo;
import com.huawei.security.report.modle.ReportSubmitResult;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.it.w3m.login.manager.LoginManager;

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

public class ReportSubmitLogic implements IReportSubmitLogic
{
    private Context context;
    private ReportListener listener;
    
    /**
     * Holds the most recently started task so that cancel can reach it; it stays null until
     * uploadReport runs.
     */
    private AsyncTask reportTask;
    
    /**
     * The app's private data directory, read once in the constructor; getRandomFileName puts
     * temporary compressed images here.
     */
    private String dataDir = "";
    
    public ReportSubmitLogic(Context context, ReportListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.dataDir = this.context.getApplicationInfo().dataDir;
    }
    
    @Override
    public void cancel()
    {
        // With cancel(true) AsyncTask may interrupt the worker thread and then skips
        // onPostExecute, so the listener gets neither onSuccess nor onFail.
        this.reportTask.cancel(true);
    }
    
    @Override
    public void uploadReport(String content, String[] imagePaths)
    {
        // The single empty-string parameter is never read; doInBackground works only from the
        // fields set in the constructor.
        this.reportTask = new ReportTask(content, imagePaths).execute(new String[] {""});
    }
    
    /**
     * Returns 1 for success and 2 for any failure, and onPostExecute turns these into listener
     * callbacks.
     */
    public class ReportTask extends AsyncTask<Object, Object, Integer>
    {
        private String content;
        
        private String[] imagePaths;
        
        ReportTask(String content, String[] imagePaths)
        {
            this.content = content;
            this.imagePaths = imagePaths;
        }

        @Override
        protected void onPreExecute()
        {
            // Runs on the main thread before doInBackground starts, so the listener can show
            // progress safely.
            listener.onStart();
        }
        
        @Override
        protected Integer doInBackground(Object... params)
        {
            try
            {
                // A report without any image path ends as failure 2 and makes no network call.
                if (this.imagePaths == null || this.imagePaths.length <= 0)
                {
                    return Integer.valueOf(2);
                }
                return submitInBackground();
            }
            catch (Exception e)
            {
                // Any exception thrown while uploading or parsing, including malformed JSON from
                // Gson, is logged and ends as failure 2.
                Logger.error("REPORT", e);
            }
            return Integer.valueOf(2);
        }
        
        @Override
        protected void onPostExecute(Integer result)
        {
            if (1 == result)
            {
                Logger.info("REPORT", "make complaints Success!");
                listener.onSuccess();
            }
            else
            {
                Logger.warn("REPORT", "make complaints Fail!");
                listener.onFail(result);
            }
        }
        
        private int submitInBackground() throws Exception
        {
            Logger.info("REPORT", "start submitReportContent");
            // A null repository means uploads are not possible for this session, so the report
            // fails before any image is touched.
            UploadRepository repo = UploadRepository.create(
                LoginManager.getInstance().getToken(),
                "WeLinkLog");
            if (repo == null)
            {
                return 2;
            }
            ReportInfo report = new ReportInfo();
            List<CloudDiskImage> imageInfos = new ArrayList<>();
            
            // Images go first because the report body needs their node ids; one failed image
            // abandons the whole report.
            boolean imgResult = commitImages(repo, imageInfos);
            if (!imgResult)
            {
                return 2;
            }
            report.setImageList(imageInfos);
            
            report.setContent(this.content);
            
            String appVersion = getCurrentAppVersion();
            report.setAppVersion(appVersion);
            String sysVersion = Build.VERSION.RELEASE;
            report.setSysVersion(sysVersion);
            
            report.setOrigin("mobileclient");
            report.setComplaint(true);
            
            String submitter = LoginManager.getInstance().getUserName();
            
            report.setSubmitter(submitter);
            
            Gson gson = new Gson();
            String json = gson.toJson(report);
            Logger.debug("REPORT", "report:" + json);

            Map<String, String> headerMap = new HashMap<>();
            // Sent as the "client" header; for version name "V1.0" on model "X1" it reads
            // "CloudLink: V1.0; X1".
            String userAgent = String.format(Locale.ROOT, "CloudLink: %s; %s",
                    PackageUtils.getVersionName(), Build.MODEL);
            headerMap.put("client", userAgent);
            long uploadStartTime = System.currentTimeMillis();
            // execute() blocks, which is acceptable only because this runs inside doInBackground.
            HttpResponse sendStreamPostReport = HttpServiceFactory.getInstance()
                .create(UploadReportService.class, 10000L)
                .commitReportNew(headerMap, json).execute();
            // Gson returns null for a null body, which leads to the logging branch below.
            ReportSubmitResult result = gson.fromJson((String) sendStreamPostReport.getBody(),
                ReportSubmitResult.class);
            long uploadEndTime = System.currentTimeMillis();
            Logger.warn("REPORT", "make complaints commitReportNew time consuming \uff1a " + (uploadEndTime - uploadStartTime));
            // A parsed response whose code is not "200" falls through to failure 2 without being
            // logged.
            if (result != null)
            {
                if ("200".equals(result.getCode()))
                {
                    Logger.info("REPORT", "commitReport success:" + result.getCode() + "," + result.getMessage());
                    return 1;
                }
            }
            else
            {
                if (sendStreamPostReport.getException() != null)
                {
                    Logger.error("REPORT", sendStreamPostReport.getException());
                }
                else
                {
                    Logger.warn("REPORT", "commitReport failed:" + (String) sendStreamPostReport.getBody());
                }
            }
            return 2;
        }
        
        private boolean commitImages(UploadRepository repo, List<CloudDiskImage> imageInfos)
        {
            if (this.imagePaths != null)
            {
                // Stops at the first failing image; images uploaded before it stay on the server
                // but are not sent in any report.
                for (String path : this.imagePaths)
                {
                    String filePath = null;
                    try
                    {
                        CloudDiskImage imageInfo = new CloudDiskImage();
                        // Each image gets its own random temporary name, so two images never
                        // overwrite each other's copy.
                        filePath = compressImage(context, path, getRandomFileName());
                        String nodeId = repo.uploadFile(filePath);
                        if (null == nodeId)
                        {
                            return false;
                        }
                        imageInfo.setNodeId(nodeId);
                        // The owner id is fetched again for every image and stored beside that
                        // image's node id.
                        String userId = repo.getCloudUserId();
                        imageInfo.setOwnerId(userId);
                        imageInfos.add(imageInfo);
                    }
                    catch (Exception e)
                    {
                        Logger.error("REPORT", e);
                        return false;
                    }
                    finally
                    {
                        // Runs on success, on early return and on exception, so no temporary copy
                        // remains; filePath is still null if compressImage threw, and
                        // deleteFileAtPath skips it.
                        deleteFileAtPath(filePath);
                    }
                }
            }
            return true;
        }
        
        private String compressImage(Context context, String inputPath, String outputPath)
        {
            // Small images are copied without recompression
            if (new File(inputPath).length() < 71680L)
            {
                // Files under 71680 bytes (70 KiB) are copied unchanged; a 50,000-byte photo, for
                // example, keeps its original format and quality.
                fileCopy(inputPath, outputPath);
                return outputPath;
            }
            DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, which
            // the scale choice below needs.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(inputPath, options);
            
            int targetWidth = displayMetrics.widthPixels;
            // A 1440x3200 screen gives targets of 1080x1920, used only to decide whether any
            // subsampling is needed.
            if (targetWidth > 1080)
            {
                targetWidth = 1080;
            }
            int targetHeight = displayMetrics.heightPixels;
            if (targetHeight > 1920)
            {
                targetHeight = 1920;
            }
            // The sample size is measured against the full screen size
            int widthScale = options.outWidth / displayMetrics.widthPixels;
            int heightScale = options.outHeight / displayMetrics.heightPixels;
            int scale;
            if (options.outWidth <= targetWidth
                && options.outHeight <= targetHeight)
            {
                // BitmapFactory treats an inSampleSize of 0 like 1, so an image within the target
                // box is decoded at full size.
                scale = 0;
            }
            else
            {
                // For a 4000x3000 image on a 1080x2340 screen, widthScale is 3 and heightScale is
                // 1, so scale is 1 and no subsampling occurs; the smaller ratio keeps both sides
                // at least screen size.
                scale = Math.min(widthScale, heightScale);
            }
            // BitmapFactory rounds values that are not powers of two down, so 3 samples every 2nd
            // pixel.
            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;
            Bitmap tempBitmap = BitmapFactory.decodeFile(inputPath, options);
            if (tempBitmap == null)
            {
                throw new IllegalStateException("decode image Fail");
            }
            FileOutputStream fos = null;
            try
            {
                fos = new FileOutputStream(outputPath);
                // Writes JPEG at quality 35; a failure here is only logged, and the path is
                // returned anyway for the upload to try.
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 35, fos);
                fos.flush();
            }
            catch (Exception e)
            {
                Logger.error("REPORT", e);
            }
            finally
            {
                if (fos != null)
                {
                    try
                    {
                        fos.close();
                    }
                    catch (Exception e)
                    {
                        Logger.error("REPORT", e);
                    }
                }
            }
            return outputPath;
        }
        
        private void deleteFile(File file)
        {
            try
            {
                if (file != null && file.exists())
                {
                    // Deletion failures are only logged; they never fail the report.
                    boolean result = file.delete();
                    Logger.info("REPORT", "delete file, result:" + result);
                }
            }
            catch (Exception e)
            {
                Logger.error("REPORT", e);
            }
        }
        
        private void deleteFileAtPath(String filePath)
        {
            if (!TextUtils.isEmpty(filePath))
            {
                File oldFile = new File(filePath);
                deleteFile(oldFile);
            }
        }
        
        private void fileCopy(String inputPath, String outputPath)
        {
            File inputFile = null;
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try
            {
                inputFile = new File(inputPath);
                fis = new FileInputStream(inputPath);
                fos = new FileOutputStream(outputPath);
                FileChannel in = fis.getChannel();
                FileChannel out = fos.getChannel();
                // One transferTo call covers the whole length measured from inputFile.
                in.transferTo(0L, inputFile.length(), out);
            }
            catch (Exception e)
            {
                // Copy errors remove the partial copy and are passed on, so the image is not
                // uploaded.
                Logger.error("REPORT", "file copy Fail:" + e.toString());
                deleteFileAtPath(outputPath);
                throw new IllegalStateException("file copy Fail", e);
            }
            finally
            {
                try
                {
                    if (fis != null)
                    {
                        fis.close();
                    }
                }
                catch (IOException e)
                {
                    Logger.error("REPORT", "close fis stream Fail:" + e);
                }
                try
                {
                    if (fos != null)
                    {
                        fos.close();
                    }
                }
                catch (IOException e)
                {
                    Logger.error("REPORT", "close fos stream Fail:" + e);
                }
            }
        }
        
        private String getCurrentAppVersion()
        {
            String version = "";
            try
            {
                version = PackageUtils.getVersionName();
                // For version name "V2.3.1", splitting on "V" yields "2.3.1"; a name with no "V"
                // is used unchanged.
                if (version.contains("V"))
                {
                    version = version.split("V")[1];
                }
            }
            catch (Exception e)
            {
                Logger.error(e);
            }
            return version;
        }
        
        private String getRandomFileName()
        {
            Date date = new Date();
            // The timestamp in the name plus a random suffix keeps names from colliding between
            // reports.
            SimpleDateFormat simpleDatlOfDate = new SimpleDateFormat(
                "yyyyMMddHHmmss", Locale.getDefault());
            String timestamp = simpleDatlOfDate.format(date);
            SecureRandom random = new SecureRandom();
            // nextDouble is in [0, 1), so i ranges over 10000 to 99999 and always has five digits.
            int i = (int) (random.nextDouble() * 90000.0D) + 10000;
            String imgTypeExtPort = ".jpg";
            String imgName = "IMG_FEEDBACK_";
            // Builds a name like dataDir/IMG_FEEDBACK_<timestamp>_48213.jpg; compressImage writes
            // there and commitImages deletes it after upload.
            return dataDir + File.separator + imgName + timestamp + "_"
                + i + imgTypeExtPort;
        }
    }
}
