/*
 * Shows an app-update dialog and downloads and installs the new APK when its update button is
 * tapped. The nested Builder collects the version name, version code, release notes, download URL
 * and cancelability, and create() builds the dialog. create() also stores the button, both
 * containers, the progress bar and the dialog in Builder fields. showUpgrade, showUpgrading and
 * the download listeners all use those fields, so create() must run before any of them. When the
 * final APK file already exists, the download goes to a temporary name and then replaces that
 * file. Otherwise it is saved straight under the final name. Either path installs the file through
 * FileUtils.install.
 */
package com.rentalio.ywyd.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.rentalio.ywyd.R;
import com.rentalio.ywyd.core.util.FileUtils;
import com.rentalio.ywyd.core.util.L;
import com.rentalio.ywyd.core.util.TextUtil;
import com.rentalio.ywyd.core.util.ToastUtils;

import java.io.File;

import okhttp3.HttpUrl;

/**
 * Holds only constructors; the layout, listeners and download behaviour are all wired up by
 * Builder.create().
 */
public class UpgradeDialog extends Dialog {

    public UpgradeDialog(Context context) {
        super(context);
    }

    public UpgradeDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Setters return the builder for chaining and must be called before create(), because create()
     * reads these values only once.
     */
    public static class Builder {

        private Context mContext;
        private String upgradeUrl;
        private String upgradeContent;
        private String versionName;
        private int versionCode;
        private boolean cancel;
        private TextView tvUpgrade;
        private LinearLayout llUpgradeContainer;
        private LinearLayout llUpgradingContainer;
        private ProgressBar progressBar;
        /**
         * Assigned in create(); the download listeners use it to close the dialog before
         * installing.
         */
        private UpgradeDialog dialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setAppVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setAppVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setAppUpgradeContent(String upgradeContent) {
            this.upgradeContent = upgradeContent;
            return this;
        }

        public Builder setAppUpgradeUrl(String appUpgradeUrl) {
            this.upgradeUrl = appUpgradeUrl;
            return this;
        }

        /**
         * Switches the dialog from the prompt row to the progress row; it relies on the views that
         * create() looks up.
         */
        public void showUpgrading() {
            llUpgradeContainer.setVisibility(View.GONE);
            llUpgradingContainer.setVisibility(View.VISIBLE);
        }

        /**
         * A null or empty label falls back to the default update text; after a failure, callers
         * pass the retry label so the same button starts a new download.
         */
        public void showUpgrade(String btnStr) {
            llUpgradeContainer.setVisibility(View.VISIBLE);
            llUpgradingContainer.setVisibility(View.GONE);
            if (TextUtil.isEmpty(btnStr))
                tvUpgrade.setText("立即更新");
            else
                tvUpgrade.setText(btnStr);
        }

        /**
         * Each call inflates a fresh layout and overwrites the stored views and dialog, so later
         * UI updates go to the most recently created dialog.
         */
        public UpgradeDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new UpgradeDialog(mContext, R.style.dialog_normal);
            View layout = inflater.inflate(R.layout.dialog_upgrade, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            //设置默认动画
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialogWindowAnim);

            TextView tvVersionName = layout.findViewById(R.id.tvVersionName);
            TextView tvContent = layout.findViewById(R.id.tvContent);
            tvUpgrade = layout.findViewById(R.id.tvUpgrade);
            llUpgradeContainer = layout.findViewById(R.id.llUpgradeContainer);
            llUpgradingContainer = layout.findViewById(R.id.llUpgradingContainer);
            progressBar = layout.findViewById(R.id.progressBar);

            // The version name is placed after a fixed prefix; for example, "1.2.0" becomes
            // "检测到1.2.0".
            tvVersionName.setText(String.format("检测到%s", versionName));
            tvContent.setText(TextUtil.isEmptyConvert(upgradeContent));

            // HttpUrl.parse returns null for text that is not a well-formed http or https URL, so
            // a bad link only relabels the button to retry. Exceptions thrown while starting the
            // download are caught and handled the same way.
            tvUpgrade.setOnClickListener(v -> {
                if (HttpUrl.parse(upgradeUrl) == null) {
                    showUpgrade("重试");
                    return;
                }
                try {
                    goToDownload();
                } catch (Exception e) {
                    showUpgrade("重试");
                }
            });
            dialog.setContentView(layout);
            // cancel defaults to false, so the dialog can be dismissed by touching outside it only
            // after setCancel(true).
            if (!cancel) {
                // 设置点击外围不可取消
                dialog.setCancelable(false);
            } else {
                // 设置点击外围可取消
                dialog.setCancelable(true);
            }
            return dialog;
        }

        private void goToDownload() {
            // The current time in milliseconds makes each attempt's task tag distinct; the "real"
            // or "temp" prefix shows which path is used.
            long tag = System.currentTimeMillis();
            // Both names are built from the version code; for example, code 25 gives
            // "zsxqh_25.apk" and "temp_zsxqh_25.apk".
            String realFileName = "zsxqh_" + versionCode + ".apk";
            String tempFileName = "temp_zsxqh_" + versionCode + ".apk";

            // If the final file is already present, the download goes to the temporary name, so
            // the existing file stays in place until a complete replacement has arrived.
            if (FileUtils.checkFileExist(mContext, realFileName)) {
                downloadTempFile("temp" + tag, tempFileName, realFileName);
            } else {
                downloadFile("real" + tag, realFileName);
            }
        }

        private void downloadFile(String tag, String fileName) {
            // Files go to the app's internal files directory, which is set as the folder on the
            // shared OkDownload instance before the task is created.
            String savePath = mContext.getFilesDir().getAbsolutePath();
            if (TextUtil.isEmpty(upgradeUrl)) {
                ToastUtils.getInstance().toast("下载失败！！");
                return;
            }
            OkDownload.getInstance().setFolder(savePath);
            GetRequest<File> download = OkGo.get(upgradeUrl);
            OkDownload.request(tag, download).restart();
            OkDownload.request(tag, download)
                    .fileName(fileName)
                    .save()
                    .register(new DownloadListener(tag) {

                        @Override
                        public void onStart(Progress progress) {
                            showUpgrading();
                        }

                        @Override
                        public void onProgress(Progress progress) {
                            // fraction runs from 0 to 1 and is scaled to a percentage and
                            // truncated; for example, 0.437 becomes 43.
                            progressBar.setProgress((int) (progress.fraction * 100));
                        }

                        @Override
                        public void onError(Progress progress) {
                            L.d("下载失败，exception:" + progress.exception.getMessage());
                            showUpgrade("重试");
                        }

                        @Override
                        public void onFinish(final File file, Progress progress) {
                            // The APK is installed only if the saved file exists; the dialog is
                            // dismissed first, and a missing file leaves the retry button showing.
                            if (file.exists()) {
                                ToastUtils.getInstance().toast("下载完成");
                                dialog.dismiss();
                                FileUtils.install(mContext, file);
                            } else
                                showUpgrade("重试");
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    }).start();
        }

        private void downloadTempFile(String tag, String tempFileName, String realFileName) {
            String savePath = mContext.getFilesDir().getAbsolutePath();
            // Here the folder is set before the URL check, whereas downloadFile checks the URL
            // first; neither path creates a task when the URL is empty.
            OkDownload.getInstance().setFolder(savePath);
            if (TextUtil.isEmpty(upgradeUrl)) {
                ToastUtils.getInstance().toast("下载失败！！");
                return;
            }
            GetRequest<File> download = OkGo.get(upgradeUrl);
            OkDownload.request(tag, download).restart();
            OkDownload.request(tag, download)
                    .fileName(tempFileName)
                    .save()
                    .register(new DownloadListener(tag) {

                        @Override
                        public void onStart(Progress progress) {
                            showUpgrading();
                        }

                        @Override
                        public void onProgress(Progress progress) {
                            progressBar.setProgress((int) (progress.fraction * 100));
                        }

                        @Override
                        public void onError(Progress progress) {
                            L.d("下载失败，exception:" + progress.exception.getMessage());
                            showUpgrade("重试");
                        }

                        @Override
                        public void onFinish(final File file, Progress progress) {
                            if (file.exists()) {
                                // The old APK must be deleted before the temporary file can take
                                // its name; if either the delete or the rename fails, the button
                                // shows retry and the install is skipped.
                                if (FileUtils.deleteFile(savePath + "/" + realFileName)) {
                                    if (FileUtils.renameFile(savePath, tempFileName, realFileName)) {
                                        ToastUtils.getInstance().toast("下载完成");
                                        // The button text is replaced with a completion message so
                                        // the user sees that the download succeeded before the
                                        // dialog closes.
                                        showUpgrade("下载完成");
                                        // A background thread waits one second so the completion
                                        // message stays visible, then dismisses the dialog and
                                        // installs the renamed file from the save folder.
                                        new Thread(() -> {
                                            try {
                                                Thread.sleep(1000);
                                                dialog.dismiss();
                                                FileUtils.install(mContext, new File(savePath, realFileName));
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }).start();
                                    } else {
                                        showUpgrade("重试");
                                    }
                                } else
                                    showUpgrade("重试");
                            } else
                                showUpgrade("重试");
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    }).start();
        }

    }


}
