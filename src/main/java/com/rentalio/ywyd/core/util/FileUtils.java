/*
 * Checks for files in the app's internal storage, renames or deletes files by path, and hands an
 * APK to the system installer through an ACTION_VIEW intent.
 */
package com.rentalio.ywyd.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtils {
    public static boolean checkFileExist(Context context, String bookName){
        String filePath = context.getFilesDir().getAbsolutePath();
        // bookName is resolved inside the app's private files directory, not as an absolute path.
        File file = new File(filePath + "/" + bookName);
        return file.exists();
    }

    /**
     * Returns false when the names are equal or the old file is missing. It also returns false,
     * after showing a toast, when the target already exists, or when File.renameTo fails. Both
     * files are taken from oldFilePath.
     */
    public static boolean renameFile(String oldFilePath, String oldFileName, String newFileName) {
        boolean result = false;

        if (!oldFileName.equals(newFileName)) {
            oldFilePath.lastIndexOf("/");
            // 构建旧文件和新文件的完整路径
            File oldFile = new File(oldFilePath + "/" + oldFileName);
            File newFile = new File(oldFilePath + "/" + newFileName);

            if (oldFile.exists()) {
                if (newFile.exists()) {
                    // 新文件名已存在，不重命名
                    ToastUtils.getInstance().toast("新文件名已存在，不允许重命名");
                } else {
                    // 执行重命名操作
                    result = oldFile.renameTo(newFile);
                }
            }
        }

        return result;
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false when nothing exists at the path or the deletion fails; a directory is
        // removed only when it is empty.
        return file.delete();
    }

    public static void install(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // API levels N and above use a content Uri. getUriForFile throws IllegalArgumentException
        // if no FileProvider with this authority covers the file's path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {     //版本大于等于7.0
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = FileProvider.getUriForFile(context, "com.rentalio.ywyd.fileprovider", apkFile);      //通过FileProvider创建一个content类型的Uri
            // Lets the installer read the content Uri it receives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.fromFile(apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
