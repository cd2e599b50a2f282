/*
 * Shows a bottom sheet with one action row and one cancel row, and either saves a remote file to
 * device media or opens a message screen. The one-argument constructor wires the action to start
 * MsgConditionsActivity. The three-argument constructor stores the URL and type, then picks a save
 * path: DownloadUtil for type "1", or an OkHttp download to a cached .png that is then copied into
 * the image file for any other type. Background work reports back through the shared hander, which
 * turns its messages into success or failure toasts. Callers call show() after construction, and
 * dismiss() closes the sheet.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MsgConditionsActivity;
import com.sylefen.ant.ui.widget.utils.DownloadUtil;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ImageFileUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

public class SaveVideoDialog {
    private BottomSheetDialog bottomSheetDialog;
    private Context context;
    private View layout;
    private TextView savevideo;
    private TextView tvcancel;
    Dialog loadingDialog;
    private String type;
    /**
     * Created while the object is built, so it delivers on the Looper of the constructing thread.
     * Background threads send 272 for the save-success toast and 288 for the save-failure toast,
     * and other codes are ignored.
     */
    Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 272:
                    ToastUtil.showToast(context, context.getString(R.string.save) + context.getString(R.string.success));
                    break;
                case 288:
                    ToastUtil.showToast(context, context.getString(R.string.save) + context.getString(R.string.fail));
                    break;
                default:
            }
        }
    };
    /**
     * Remote URL to save; only the three-argument constructor sets it, so it stays null for the
     * message-list sheet.
     */
    String file;

    public SaveVideoDialog(Context context) {
        this.context = context;
        // The action row is labelled with the message_list string instead of a save label.
        init(context.getString(R.string.message_list));
    }

    public SaveVideoDialog(Context context, String file, String type) {
        this.context = context;
        this.file = file;
        this.type = type;
        // init() reads type and file, so both must be assigned before this call.
        init();
    }

    private void init() {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.save_video_view, null);
        savevideo = (TextView) layout.findViewById(R.id.tv_savevideo);
        // Type "2" only changes the label here; its click still goes to the OkHttp branch below,
        // because only "1" takes the DownloadUtil branch.
        if (type.equals("2")) {
            savevideo.setText(context.getString(R.string.save) + context.getString(R.string.picture));
        } else {
            savevideo.setText(context.getString(R.string.save_video));
        }
        tvcancel = (TextView) layout.findViewById(R.id.tv_cancel);
        tvcancel.setOnClickListener(view -> {
            dismiss();
        });


        // DownloadUtil runs on a new thread. loadingDialog is a field so both callbacks
        // can close it.
        if (type.equals("1")) {
            savevideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingDialog = DialogUtil.showLoadingText(context, context.getString(R.string.saving));
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            DownloadUtil.get().downloadFile(file, new DownloadUtil.OnDownloadListenerTo() {
                                @Override
                                public void onDownloadSuccess(String localPath) {
                                    Uri uri = Uri.parse("file://" + localPath);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(uri);
                                    context.sendBroadcast(intent);
                                    loadingDialog.dismiss();
                                    hander.sendEmptyMessage(272);
                                }

                                @Override
                                public void onDownloadFailed() {
                                    loadingDialog.dismiss();
                                    hander.sendEmptyMessage(288);
                                }
                            });
                        }
                    }.start();
                    // The sheet closes right away while the download keeps running on its own
                    // thread; the result arrives later through hander as a toast.
                    dismiss();
                }
            });

        } else {
            savevideo.setOnClickListener(view -> {
                download(file);
                dismiss();
            });
        }

        bottomSheetDialog.setContentView(layout);
    }


    /**
     * Same layout as init(), but it shows the given label and the action only starts an activity.
     */
    private void init(String label) {
        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.save_video_view, null);
        savevideo = (TextView) layout.findViewById(R.id.tv_savevideo);
        tvcancel = (TextView) layout.findViewById(R.id.tv_cancel);
        savevideo.setText(label);
        tvcancel.setOnClickListener(view -> {
            dismiss();
        });
        savevideo.setOnClickListener(view -> {
            // The started screen receives num set to "-1" in its bundle.
            ActivityUtils.startActivity(context, MsgConditionsActivity.class, new BundleBuilder()
                    .putString("num", "-1").getBundle());
            dismiss();
        });
        bottomSheetDialog.setContentView(layout);
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    private void download(String file) {
        // The returned dialog is not kept; the OkHttp callbacks close it through
        // DialogUtil.dismissLoading instead.
        DialogUtil.showLoadingText(context, context.getString(R.string.saving));
        okHttpDownloadPic(context.getApplicationContext(), file);
    }

    public void okHttpDownloadPic(Context context, String url) {
        // FileCallBack saves the response in the cache directory under the current millisecond
        // time plus .png, e.g. 1234.png, so repeated saves get distinct names unless they start in
        // the same millisecond.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(context.getCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".png") {
            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                DialogUtil.dismissLoading();
                ToastUtil.showToast(context.getApplicationContext(), null, context.getString(R.string.download_failure));
            }

            @Override
            public void onResponse(File response, int id) {
                // Copies the cached file into the file from ImageFileUtil in 1024-byte chunks on a
                // worker thread, so the copy does not block the thread that called onResponse.
                new Thread(() -> {
                    try (FileInputStream fileInputStream = new FileInputStream(response.getAbsolutePath())) {
                        byte[] bytes = new byte[1024];
                        File currfile = ImageFileUtil.getImageFile(context);

                        try (FileOutputStream fos = new FileOutputStream(currfile)) {
                            int length;
                            while ((length = fileInputStream.read(bytes)) != -1) {
                                fos.write(bytes, 0, length);
                            }
                        }
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + currfile.getAbsolutePath())));
                        // The toast is posted to hander's thread because the copy thread has no
                        // Looper to show it on.
                        hander.post(() -> Toast.makeText(context.getApplicationContext(), context.getString(R.string.picture_has_saved), Toast.LENGTH_SHORT).show());

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A failure to open or copy a file sends 288, which hander turns into the
                        // save-failure toast.
                        hander.sendEmptyMessage(288);
                    } catch (IOException e) {
                        e.printStackTrace();
                        hander.sendEmptyMessage(288);
                    }

                }).start();

                // Runs as soon as the copy thread starts, so the loading dialog closes before the
                // copy and its toast finish.
                DialogUtil.dismissLoading();
            }

        });

    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }
}
