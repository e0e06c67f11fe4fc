/*
 * Lists the files of one directory as FileEntity records for display, and deletes chosen entities
 * on a background task. The constructor resolves the directory once, and getFileEntities reads it
 * again on each call. A FileFilter built from the filter type keeps non-directory files whose name
 * has exactly one dot and that match the image or video choice. One of two comparators then sorts
 * them by name or by last-modified time, and the sorted list is walked forward or backward to give
 * ascending or descending order. Every method body first asks RedirectProxy and, when it reports
 * isSupport, returns that result instead of running the code below.
 */
package com.huawei.it.w3m.core.mdm.screenshot.filemanager;

import android.text.TextUtils;

import com.huawei.anyoffice.sdk.fsm.SvnFile;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdmview.utils.FileTypeUtils;
import com.huawei.mdm.thumbnail.ThumbnailInfo;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Manager of file, get the file entities.
 */
public class FileEntityManager {
    /**
     * Null when the constructor finds the path is not a directory; getFileEntities checks this and
     * returns null instead of listing.
     */
    private SvnFile directory;

    /**
     * The FileEntityManager constructor
     */
    public FileEntityManager(String dir) {
        // When the redirect reports isSupport the constructor stops here and leaves directory
        // null, so an unredirected getFileEntities later returns null.
        if (RedirectProxy.redirect("FileEntityManager(java.lang.String)", new Object[]{dir}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect).isSupport) {
            return;
        }
        this.directory = new SvnFile(dir);
        // Only a missing path is created, and the result of mkdir is not checked; the isDirectory
        // test below catches both a failed create and a regular file already sitting at that path.
        if (!this.directory.exists()) {
            this.directory.mkdir();
        }
        if (!this.directory.isDirectory()) {
            this.directory = null;
        }
    }

    /**
     * Builds one record from the file's name, path, length and last-modified date, plus a
     * thumbnail when a thumbnail file exists on disk.
     */
    private FileEntity generateFileEntity(SvnFile file) {
        RedirectProxy.Result result = RedirectProxy.redirect("generateFileEntity(com.huawei.anyoffice.sdk.fsm.SvnFile)",
                new Object[]{file}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect);
        if (result.isSupport) {
            return (FileEntity) result.result;
        }
        FileEntity fileEntity = new FileEntity();
        fileEntity.name = file.getName();
        fileEntity.path = file.getPath();
        fileEntity.size = file.length();
        // SimpleDateFormat instances are not thread-safe, so a new one per call keeps concurrent
        // listings from sharing state; the date is formatted in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        fileEntity.date = simpleDateFormat.format(file.lastModified());
        fileEntity.isDirectory = file.isDirectory();
        // By default the file serves as its own thumbnail, which fits images; only .mp4 names get
        // a separate path below.
        fileEntity.thumbPath = fileEntity.path;

        // Both the test and the (?i) replacement ignore case, so /shots/clip.MP4 gets thumbPath
        // /shots/.thumb/clip.jpg; the $ anchor replaces only the final extension.
        if (fileEntity.name.toLowerCase(Locale.ROOT).endsWith(".mp4")) {
            fileEntity.isVideo = true;
            fileEntity.thumbPath =
                    file.getParent() + "/.thumb/" + file.getName().replaceAll("(?i)\\.mp4$", ".jpg");
        }

        // thumbnail stays null when that file is absent, for example a video whose .thumb image
        // does not exist.
        SvnFile thumbFile = new SvnFile(fileEntity.thumbPath);
        if (thumbFile.exists()) {
            fileEntity.thumbnail = new ThumbnailInfo(thumbFile);
        }
        return fileEntity;
    }

    private void addFileEntityToList(List<FileEntity> entities, SvnFile svnFile) {
        if (RedirectProxy.redirect("addFileEntityToList(java.util.List,com.huawei.anyoffice.sdk.fsm.SvnFile)",
                new Object[]{entities, svnFile}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect).isSupport) {
            return;
        }
        FileEntity fileEntity = generateFileEntity(svnFile);
        // Directories are inserted at the front and files appended, so within one pass directories
        // end up in reverse of their visit order, ahead of all files.
        if (fileEntity.isDirectory) {
            entities.add(0, fileEntity);
        } else {
            entities.add(fileEntity);
        }
    }

    /**
     * Type 1 keeps images, 2 keeps videos, 0 keeps either, and any other value keeps every
     * non-directory file with a one-dot name; image and video are judged by
     * FileTypeUtils.getFileType on the file.
     */
    private FileFilter generateFileFilter(int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("generateFileFilter(int)", new Object[]{type}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect);
        if (result.isSupport) {
            return (FileFilter) result.result;
        }
        FileFilter filter = new FileFilter() {
            {
                RedirectProxy.redirect("FileEntityManager$3(com.huawei.it.w3m.core.mdm.screenshot.filemanager.FileEntityManager,int)",
                        new Object[]{FileEntityManager.this, type}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$3$PatchRedirect);
            }

            /**
             * Accepts regular files of the requested type.
             *
             * @param file the file
             * @return the boolean
             */
            @Override
            public boolean accept(File file) {
                RedirectProxy.Result acceptResult = RedirectProxy.redirect("accept(java.io.File)", new Object[]{file}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$3$PatchRedirect);
                if (acceptResult.isSupport) {
                    return (boolean) acceptResult.result;
                }
                // Directories are rejected first, so the name and type checks only ever see
                // non-directory entries.
                if (file.isDirectory()) {
                    return false;
                }

                //过滤非通用手机的文件列表展示
                if (!isNormalScreenFile(file)) {
                    return false;
                }

                // default is written first, but Java still matches case 1 and case 2 by value; for
                // example type 5 returns true for any one-dot file, while type 1 accepts a .png
                // only if FileTypeUtils classes it as an image.
                if (type != 0) {
                    switch (type) {
                        default:
                            return true;
                        case 1:
                            return FileTypeUtils.isImageType(FileTypeUtils.getFileType(file));
                        case 2:
                            return FileTypeUtils.isVideoType(FileTypeUtils.getFileType(file));
                    }
                }

                // Reached only for type 0: a file passes when it is either a video or an image.
                return FileTypeUtils.isVideoType(FileTypeUtils.getFileType(file))
                        || FileTypeUtils.isImageType(FileTypeUtils.getFileType(file));
            }
        };
        return filter;
    }

    /**
     * Sorts ascending, directories before files and then by String.compareTo on names, which is
     * case-sensitive, so "B.png" sorts before "a.png".
     */
    private List<SvnFile> getFilesOrderByName(final int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFilesOrderByName(int)", new Object[]{type}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect);
        if (result.isSupport) {
            return (List<SvnFile>) result.result;
        }
        FileFilter filter = generateFileFilter(type);
        SvnFile[] files = this.directory.listFiles(filter);
        // A null listing is logged and passed up; getFileEntities turns it into a null result
        // rather than an empty list.
        if (files == null) {
            LogMdmUtil.e("FileEntityManager", "getFilesOrderByName null: type = " + type);
            return null;
        }
        // Arrays.asList wraps the array in a fixed-size list; sorting in place works because it
        // only sets elements, but adding or removing would throw.
        List<SvnFile> sortFiles = Arrays.asList(files);
        Collections.sort(sortFiles, new Comparator() {
            {
                RedirectProxy.redirect("FileEntityManager$1(com.huawei.it.w3m.core.mdm.screenshot.filemanager.FileEntityManager)",
                        new Object[]{FileEntityManager.this}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$1$PatchRedirect);
            }

            /**
             * Directories first, then by name.
             *
             * @param file1 the file 1
             * @param file2 the file 2
             * @return the int
             */
            public int compare(SvnFile file1, SvnFile file2) {
                RedirectProxy.Result compareResult = RedirectProxy.redirect("compare(com.huawei.anyoffice.sdk.fsm.SvnFile,com.huawei.anyoffice.sdk.fsm.SvnFile)",
                        new Object[]{file1, file2}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$1$PatchRedirect);
                if (compareResult.isSupport) {
                    return (int) compareResult.result;
                }
                // Pairs that are both directories or both files fall through to the name
                // comparison.
                if (file1.isDirectory() && file2.isFile()) {
                    return -1;
                } else if (file1.isFile() && file2.isDirectory()) {
                    return 1;
                } else {
                    return file1.getName().compareTo(file2.getName());
                }
            }

            // The raw Comparator is called through this overload; the cast routes to the typed
            // compare, and only SvnFile elements from listFiles reach it.
            @Override
            public int compare(Object arg0, Object arg1) {
                RedirectProxy.Result compareResult = RedirectProxy.redirect("compare(java.lang.Object,java.lang.Object)",
                        new Object[]{arg0, arg1}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$1$PatchRedirect);
                if (compareResult.isSupport) {
                    return (int) compareResult.result;
                }
                return compare((SvnFile) arg0, (SvnFile) arg1);
            }
        });
        return sortFiles;
    }

    /**
     * Same listing as getFilesOrderByName but sorted ascending by lastModified, oldest first;
     * equal times keep their listing order because Collections.sort is stable.
     */
    private List<SvnFile> getFilesOrderByDate(final int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFilesOrderByDate(int)", new Object[]{type}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect);
        if (result.isSupport) {
            return (List<SvnFile>) result.result;
        }
        FileFilter filter = generateFileFilter(type);

        SvnFile[] files = this.directory.listFiles(filter);
        if (files == null) {
            LogMdmUtil.e("FileEntityManager", "getFilesOrderByDate null: type = " + type);
            return null;
        }
        List<SvnFile> sortFiles = Arrays.asList(files);

        Collections.sort(sortFiles, new Comparator() {
            {
                RedirectProxy.redirect("FileEntityManager$2(com.huawei.it.w3m.core.mdm.screenshot.filemanager.FileEntityManager)",
                        new Object[]{FileEntityManager.this}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$2$PatchRedirect);
            }

            /**
             * Compares by last modified time.
             *
             * @param file1 the file 1
             * @param file2 the file 2
             * @return the int
             */
            public int compare(SvnFile file1, SvnFile file2) {
                RedirectProxy.Result compareResult = RedirectProxy.redirect("compare(com.huawei.anyoffice.sdk.fsm.SvnFile,com.huawei.anyoffice.sdk.fsm.SvnFile)",
                        new Object[]{file1, file2}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$2$PatchRedirect);
                if (compareResult.isSupport) {
                    return (int) compareResult.result;
                }
                // Returning only the sign instead of (int) diff stops a gap larger than
                // Integer.MAX_VALUE milliseconds, about 24.8 days, from truncating to the wrong
                // sign.
                long diff = file1.lastModified() - file2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

            @Override
            public int compare(Object arg0, Object arg1) {
                RedirectProxy.Result compareResult = RedirectProxy.redirect("compare(java.lang.Object,java.lang.Object)",
                        new Object[]{arg0, arg1}, this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$2$PatchRedirect);
                if (compareResult.isSupport) {
                    return (int) compareResult.result;
                }
                return compare((SvnFile) arg0, (SvnFile) arg1);
            }
        });
        return sortFiles;
    }

    /**
     * Get file entities by date des array list.
     *
     * @param type the type
     * @return the array list
     */
    public ArrayList<FileEntity> getFileEntitiesByDateDes(int type) {
        RedirectProxy.Result result = RedirectProxy.redirect("getFileEntitiesByDateDes(int)", new Object[]{type}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<FileEntity>) result.result;
        }
        // sort by date (2), descending order (2)
        return getFileEntities(2, 2, type);
    }

    /**
     * Get file entities array list.
     *
     * @param sortType  1 sorts by name, otherwise by date
     * @param sortOrder 1 is ascending, otherwise descending
     * @param filterType the type
     * @return the array list
     */
    public ArrayList<FileEntity> getFileEntities(int sortType, int sortOrder, int filterType) {
        // Lists, sorts and converts in one pass; both sort helpers yield ascending order, and
        // sortOrder only chooses the direction of the walk.
        RedirectProxy.Result result = RedirectProxy.redirect("getFileEntities(int,int,int)", new Object[]{sortType, sortOrder, filterType},
                this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect);
        if (result.isSupport) {
            return (ArrayList<FileEntity>) result.result;
        }
        // Covers the constructor's non-directory case; callers must handle a null return as well
        // as an empty list.
        if (directory == null) {
            LogMdmUtil.e("FileEntityManager", "getFileEntities null: dir is null!");
            return null;
        }

        List<SvnFile> files;
        // Any sortType other than 1, including 0 or a negative value, falls to the date sort.
        if (sortType == 1) {
            files = getFilesOrderByName(filterType);
        } else {
            files = getFilesOrderByDate(filterType);
        }

        if (files == null) {
            LogMdmUtil.e("FileEntityManager", "getFileEntities null: no files!");
            return null;
        }

        ArrayList<FileEntity> fileEntities = new ArrayList<>();
        if (sortOrder == 1) {
            for (int i = 0; i < files.size(); i++) {
                addFileEntityToList(fileEntities, files.get(i));
            }
        } else {
            // Descending order comes from walking backward: dates sorted as t1, t2, t3 with t1
            // oldest produce entities for t3, t2, t1, newest first.
            for (int i = files.size() - 1; i >= 0; i--) {
                addFileEntityToList(fileEntities, files.get(i));
            }
        }

        return fileEntities;
    }

    /**
     * Delete files.
     *
     * @param entities the file entities
     * @param listener the listener
     */
    public static void deleteFiles(final List<FileEntity> entities,
                                   final OnFileEntityDeleteListener listener) {
        // The work runs in a Runnable handed to the platform executor, so deleteFiles returns at
        // once; completion is signalled only through listener.onCompleted, called from inside that
        // Runnable.
        if (RedirectProxy.redirect("deleteFiles(java.util.List,com.huawei.it.w3m.core.mdm.screenshot.filemanager.FileEntityManager$OnFileEntityDeleteListener)",
                new Object[]{entities, listener}, null, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect).isSupport) {
            return;
        }
        // 开子线程删除文件
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
            {
                RedirectProxy.redirect("FileEntityManager$4(java.util.List,com.huawei.it.w3m.core.mdm.screenshot.filemanager.FileEntityManager$OnFileEntityDeleteListener)",
                        new Object[]{entities, listener}, this,
                        RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$4$PatchRedirect);
            }

            @Override
            public void run() {
                if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$4$PatchRedirect).isSupport) {
                    return;
                }

                // A null or empty list still calls onCompleted, so a caller waiting on the
                // listener is released.
                if (entities == null || entities.size() == 0) {
                    listener.onCompleted();
                    return;
                }

                for (FileEntity fileEntity : entities) {
                    // Null entries are skipped without stopping the rest of the batch.
                    if (fileEntity == null) {
                        continue;
                    }

                    SvnFile file = new SvnFile(fileEntity.path);
                    deleteFile(file);
                    // A video's thumbPath points into .thumb, so its thumbnail is removed too; for
                    // other files thumbPath equals path, which was just deleted, so no second
                    // delete is tried.
                    if (fileEntity.isVideo) {
                        deleteFile(new SvnFile(fileEntity.thumbPath));
                    }
                }
                // Called once after the loop whether or not each delete succeeded, since the
                // result of delete is ignored.
                listener.onCompleted();
            }
        });
    }

    /**
     * Static helper shared by the delete loop; it needs no directory state.
     */
    private static void deleteFile(SvnFile file) {
        if (RedirectProxy.redirect("deleteFile(com.huawei.anyoffice.sdk.fsm.SvnFile)", new Object[]{file}, null,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect).isSupport) {
            return;
        }
        // Missing files are skipped, so an entity listed twice or already removed causes no error.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 过滤非通用手机的文件列表，文件名中只能有一个点
     *
     * @param file 文件
     * @return 是普通截图返回true，否则返回false
     */
    private boolean isNormalScreenFile(File file) {
        RedirectProxy.Result result = RedirectProxy.redirect("isNormalScreenFile(java.io.File)", new Object[]{file}, this,
                RedirectController.com_huawei_it_w3m_core_mdm_screenshot_filemanager_FileEntityManager$PatchRedirect);
        if (result.isSupport) {
            return (boolean) result.result;
        }
        if (file == null) {
            return false;
        }
        String fileName = file.getName();
        // Names without any dot, such as "shot", are rejected here before the dots are counted.
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return false;
        }
        //文件名中不应该出现两个点，只应该有一个点分割后缀名
        int count = fileName.length() - fileName.replaceAll("\\.", "").length();
        // Dots are counted as the length lost when they are stripped: "shot.png" loses 1 and
        // passes, "shot.2.png" loses 2 and fails, and ".png" loses 1 and passes.
        return count == 1;
    }

    /**
     * The interface On file entity delete listener
     */
    public interface OnFileEntityDeleteListener {
        /**
         * On completed.
         */
        void onCompleted();
    }
}
