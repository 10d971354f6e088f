/*
 * Static helpers for refresh footers, tab fragments, the keyboard, phone validation, colors,
 * double-back exit, cache cleanup, the image output folder and JSON.
 */
package com.rentalio.ywyd.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.rentalio.ywyd.App;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.manager.AppManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.io.File;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 通用工具方法
 */
public class Utils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static long exitTime = 0;

    /**
     * 隐藏上拉加载的底部视图（包括"没有更多数据"的提示），上拉加载仍然有效
     */
    public static void hideSmartFreshFooter(ClassicsFooter footer) {
        // INVISIBLE keeps the footer's space in the layout, unlike GONE.
        footer.setVisibility(View.INVISIBLE);
    }

    /**
     * 在事务中隐藏（remove 为 true 时移除）frameLayout 里 shown 以外的 fragment，包括系统恢复的那些
     */
    public static void hideOtherTabs(FragmentManager fm, FragmentTransaction transaction, Fragment shown, boolean remove) {
        // Only fragments placed in R.id.frameLayout are touched; the caller still has to commit
        // the transaction.
        for (Fragment f : fm.getFragments()) {
            if (f != shown && f.getId() == R.id.frameLayout) {
                if (remove) {
                    transaction.remove(f);
                } else {
                    transaction.hide(f);
                }
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Without a focused view the decor view supplies a window token, so the keyboard can still
        // be closed.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean checkPhoneNum(String phone) {
        // The pattern requires 1, then a digit from 3 to 9, then nine more digits: exactly 11
        // digits.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * 2 秒内连续按两次返回键退出程序
     */
    public static void clickToExit(Context context) {
        // A first press, or one more than 2000 ms after the last, shows the hint and starts the
        // window; a press inside it finishes every tracked activity. Example: presses at t and
        // t+1500 exit, while t and t+2500 show the hint twice.
        long now = System.currentTimeMillis();
        if (now - exitTime > 2000) {
            ToastUtils.getInstance().toast("再按一次退出程序");
            exitTime = now;
        } else {
            // Reset so the next first press after exiting shows the hint again.
            exitTime = 0;
            AppManager.getInstance().finishAllActivity();
        }
    }

    /**
     * 清除应用内部缓存目录（/data/data/包名/cache）
     */
    public static void clearInternalCache(Context context) {
        // Deletes everything inside the cache directory but keeps the directory itself.
        deleteChildren(context.getCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a directory that is not
                // empty.
                deleteChildren(file);
            }
            file.delete();
        }
    }

    /**
     * 图片压缩后的保存目录
     */
    public static String getZipPath() {
        // Needs App.onCreate to have run; falls back to the internal cache directory when the
        // external files directory is not available.
        File dir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = App.getInstance().getCacheDir();
        }
        File zipDir = new File(dir, "compress");
        zipDir.mkdirs();
        return zipDir.getAbsolutePath();
    }

    public static String mapToJson(Map<String, Object> map) {
        return new Gson().toJson(map);
    }
}
