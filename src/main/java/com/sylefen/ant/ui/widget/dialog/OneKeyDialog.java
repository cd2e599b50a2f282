/*
 * Shows a bottom sheet with three share targets and, once one is tapped, downloads the post's
 * images and hands them to that app through a send intent. Each row's listener first checks that
 * the target package is installed (otherwise it opens its market page), then stores the target in
 * chose and calls setShareImages. setShareImages resets one "0" slot per photo and requests
 * permissions through the host activity; its callback starts one async download per photo. Each
 * download callback writes that photo's Uri string into its own slot and calls checkDownload. When
 * the finished count reaches the needed count, checkDownload builds uriArrayList and calls share,
 * which launches the intent. The constructor already builds the sheet through init, so callers
 * only need show().
 */
package com.sylefen.ant.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.share.WechatShareHelper;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.utils.WechatShareUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 一键分享
 */
public class OneKeyDialog {
    private Activity context;

    private BottomSheetDialog bottomSheetDialog;
    private View layout;

    private String tvcontent;
    private ArrayList<String> photoPathL;
    private String audio;
    private String type;
    private String articleid;
    private int positionto;
    private String twitter_id;
    private String zhuanfa_num;
    /**
     * Title passed to the media store for every image inserted by insertImageToSystem.
     */
    private static final String SHARE_PIC_NAME = "Name";
    /**
     * Stays 0 until a row is tapped, and share() launches nothing while it is 0.
     */
    private int chose;//分享到哪里了。1到qq空空间。2到朋友圈。3到微博
    Intent intent;
    /**
     * One slot per entry of photoPathL, by index. Each slot holds "0" until that photo's Uri
     * string is stored there, so any "0" left at check time means that photo was not obtained.
     */
    private ArrayList<String> listdata = new ArrayList<>();

    /**
     * Count of downloads still expected. It starts at the photo count, and empty paths or failed
     * downloads lower it, so the batch can still reach its end.
     */
    private int needDownloadSize = 0;
    /**
     * Count of downloads whose Uri has been stored in listdata. checkDownload only acts once this
     * is at least needDownloadSize.
     */
    private int downloadedSize = 0;
    Dialog loadingDialog;
    /**
     * Recreated on every setShareImages call and filled by checkDownload from listdata. share()
     * reads its size to pick single or multiple send.
     */
    private ArrayList<Uri> uriArrayList;
    private int position;

    /**
     * photoPathL is kept as passed and read again on every share attempt. twitter_id and
     * zhuanfa_num only matter to share(), which posts an event when both are non-empty.
     */
    public OneKeyDialog(Activity context, String tvcontent, ArrayList<String> photoPathL, String audio
            , String type, String articleid,int positionto,String twitter_id,String zhuanfa_num) {
        this.context = context;
        this.tvcontent = tvcontent;
        this.photoPathL = photoPathL;
        this.audio=audio;
        this.type = type;
        this.articleid = articleid;
        this.positionto=positionto;
        this.twitter_id=twitter_id;
        this.zhuanfa_num=zhuanfa_num;
        init();
    }

    /**
     * Runs after every download callback, and directly from startDownImg when nothing is left to
     * download. It does nothing until downloadedSize >= needDownloadSize. Example with three
     * photos where index 1 fails: need drops from 3 to 2, and the two successes bring downloaded
     * to 2. The loop then finds slot 1 still "0", so it shows the failure toast instead of
     * sharing.
     */
    private void checkDownload(Context context) {
        if (context == null) {
            dismiss();
            return;
        }
        boolean flag = false;
        // The flag is true only if no slot is still the "0" placeholder. An empty path in
        // photoPathL also leaves its slot at "0", so that case also ends in the failure toast.
        if (downloadedSize >= needDownloadSize) {
            flag = true;
            for (String ss : listdata) {
                if (ss.equals("0")) {
                    flag = false;
                }
                uriArrayList.add(Uri.parse(ss));//多图分享
            }
            if (flag == true) {
                share();

            } else {
                // On failure the loading dialog and the sheet are both closed, so the user must
                // open the sheet again to retry.
                if (context != null) {
                    ToastUtil.showToast(context, context.getString(R.string.action_share) + context.getString(R.string.fail) + context.getString(R.string.the_comma) + context.getString(R.string.please_share_it_later));
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                dismiss();
            }
        }

    }

    /**
     * 把图片插入到系统图库
     *
     * @param context
     */
    private static String insertImageToSystem(Context context, String path) {
        // Returns the content URL string from the media store. It returns the empty string if the
        // file cannot be opened, and the caller checks only for null.
        String url = "";
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, SHARE_PIC_NAME, "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 下载图片，并按序号记录其Uri
     */
    private void okHttpSaveImg(String url, final int name, final Context con) {
        String path = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            path = context.getFilesDir().getAbsolutePath();
        } else {
            path = getSDPath() + "/revoeye/";

        }
        if (context == null) {
            return;
        }
        // The query string was already stripped by startDownImg. The callback runs later, so
        // everything it touches is shared field state.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path, name + "need.jpg") {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (con != null) {
                    Log.e("Exception:", e.toString());
                    // A failed download lowers the target rather than counting as done, so
                    // checkDownload can still finish the batch. The slot keeps "0", which makes
                    // that batch end in the failure toast.
                    needDownloadSize--;
                    if (con != null) {
                        checkDownload(con);
                    }
                }
            }

            @Override
            public void onResponse(File file, int i) {
                Uri uri;
                if (con != null && file != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (con == null) {
                            return;
                        }
                        String url = insertImageToSystem(con, file.getAbsolutePath());
                        // A null result is handled the same way as a failed download.
                        if (url == null) {
                            needDownloadSize--;
                            checkDownload(con);
                            return;
                        }
                        uri = Uri.parse(url);
                    } else {
                        uri = Uri.fromFile(file);

                    }
                    // Writing by index keeps the shared images in the order of photoPathL,
                    // whatever order the downloads finish in.
                    listdata.set(name, uri.toString());
                    downloadedSize++;
                    if (con != null) {
                        checkDownload(con);
                    }
                }
            }

        });
    }


    /**
     * Closes the loading dialog, posts event 2043 with the post id, count string and position when
     * both ids are set, then launches the intent for the target stored in chose. With an empty
     * uriArrayList (no photos) the intent carries no stream, only text where it is set.
     */
    private void share() {
        if (context == null) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (!TextUtils.isEmpty(twitter_id) && !TextUtils.isEmpty(zhuanfa_num)) {
            //推文
            RxBus.getInstance().post(new EventMessage(2043, twitter_id, zhuanfa_num,positionto));

        }


        // Targets package com.qzone, with the post text in EXTRA_TEXT.
        if (chose == 1) {//说明是qq空间
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.qzone");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, tvcontent);//描述
            // More than one Uri uses ACTION_SEND_MULTIPLE with the whole list. Exactly one uses
            // ACTION_SEND with that Uri. Zero adds no stream.
            if (uriArrayList.size() > 1) {//多图分享
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);

            } else if (uriArrayList.size() == 1) {
                //单图分享
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));

            }
            if (context != null) {
                context.startActivity(intent);
            }
            dismiss();
        }

        if (chose == 2) {//说明是微信朋友圈。
            // Addresses WeChat's timeline activity by explicit component, so no chooser appears.
            ComponentName com = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            //驱动微信客户端分享，朋友圈。
            intent = new Intent();
            intent.setComponent(com);
            intent.setType("image/*");
            if (uriArrayList.size() > 1) {//多图分享
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);

            } else if (uriArrayList.size() == 1) {
                //单图分享
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));

            }

            // Grants the receiving app read and write access to the content Uris in the intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The text goes in the "Kdescription" extra instead of EXTRA_TEXT for this target.
            intent.putExtra("Kdescription", tvcontent);
            if (context != null) {
                context.startActivity(intent);
            }
            dismiss();

        }
        // Targets package com.sina.weibo with the same text and stream rules as the first target.
        if (chose == 3) {//说明是微博。
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.sina.weibo");
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, tvcontent);//描述

            if (uriArrayList.size() > 1) {//多图分享
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList);

            } else if (uriArrayList.size() == 1) {
                //单图分享
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uriArrayList.get(0));


            }
            if (context != null) {
                context.startActivity(intent);

            }
            dismiss();
        }
    }

    /**
     * Starts one download per non-empty entry, using its list index as the slot. Example:
     * ["a?x=1", "", "b"] sets need to 3, lowers it to 2 for the empty entry, and downloads "a"
     * into slot 0 and "b" into slot 2.
     */
    private void startDownImg(final ArrayList<String> photoL, Context context) {
        needDownloadSize = photoL.size();
        downloadedSize = 0;
        String url = "";
        for (int i = 0; i < photoL.size(); i++) {
            if (!TextUtils.isEmpty(photoL.get(i))) {
                url = photoL.get(i);
                // 去掉链接中的参数部分
                int end = url.indexOf("?");
                okHttpSaveImg(end >= 0 ? url.substring(0, end) : url, i, context);

            } else {
                needDownloadSize--;
            }
        }
        // When every entry was empty no callback will ever fire, so the check is run here
        // directly.
        if (needDownloadSize <= 0) {
            checkDownload(context);
        }
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException. The rows use it as an "is installed" test.
     */
    private boolean uninstallSoftware(Context context, String packageName) {
        PackageManager mPackageManager = context.getPackageManager();
        try {
            PackageInfo info = mPackageManager.getPackageInfo(packageName, 0);
            if (info != null) {     //有
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * 获取SD path
     *
     * @return
     */
    public String getSDPath() {
        File sdDir = null;
        // Uses the external storage root only when its state is MEDIA_MOUNTED.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        // Falls back to the app's private files dir when external storage is not mounted.
        return sdDir == null ? context.getFilesDir().getAbsolutePath() : sdDir.toString();
    }

    public void init() {

        // Called once from the constructor, so the sheet and its listeners exist before show().
        bottomSheetDialog = new BottomSheetDialog(context);
        //获取自定义布局的视图
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.onekeydialog, null);
        //自定义布局应用到dialog
        bottomSheetDialog.setContentView(layout);
        // The three rows map to chose values 1, 2 and 3 in their listeners.
        LinearLayout alinear = layout.findViewById(R.id.alinear_to);
        LinearLayout blinear = layout.findViewById(R.id.blinear_to);
        LinearLayout clinear = layout.findViewById(R.id.clinear_to);
        Button cancel = layout.findViewById(R.id.cancel_to);
        cancel.setOnClickListener(v -> dismiss());
        // When the package is installed the listener returns before dismiss(), so the sheet stays
        // open during the download. share() or the failure path in checkDownload closes it later.
        alinear.setOnClickListener(v -> {
            if (context != null) {
                if (uninstallSoftware(context, "com.qzone")) {
                    chose = 1;
                    setShareImages();
                    return;
                } else {
                    Toast.makeText(context, context.getString(R.string.is_not_installed) + context.getString(R.string.qq_space) + context.getString(R.string.exclamation_mark), Toast.LENGTH_SHORT).show();
//                跳转到应用市场下载qq空间
                    Uri uri = Uri.parse("market://details?id=com.qzone");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            }
            dismiss();
        });

        blinear.setOnClickListener(v -> {
            if (context != null) {
                if (WechatShareUtil.isWeixinAvilible(context)) {
                    chose = 2;
                    // With no photos, this target shares only the text through the helper and
                    // closes the sheet, without calling setShareImages.
                    if (photoPathL != null && photoPathL.size() > 0) {
                        setShareImages();
                        return;
                    } else {
                        WechatShareHelper.getInstance(context).shareText(tvcontent, SendMessageToWX.Req.WXSceneTimeline);
                    }

                } else {
                    ToastUtil.showToast(context, context.getString(R.string.version_low));
                    //跳转到应用市场下载微信
                    Uri uri = Uri.parse("market://details?id=com.tencent.mm");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            }
            dismiss();

        });
        clinear.setOnClickListener(v -> {
            if (context != null) {
                if (uninstallSoftware(context, "com.sina.weibo")) {
                    chose = 3;
                    setShareImages();
                    return;
                } else {
                    Toast.makeText(context, context.getString(R.string.is_not_installed) + context.getString(R.string.weibo) + context.getString(R.string.exclamation_mark), Toast.LENGTH_SHORT).show();
//                跳转到应用市场下载微博
                    Uri uri = Uri.parse("market://details?id=com.sina.weibo");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            }
            dismiss();
        });

    }

    /**
     * Starts a share attempt for the target in chose. It resets all per-attempt state so a
     * repeated tap does not mix in results from an earlier attempt.
     */
    public void setShareImages() {
        if (context == null) {
            dismiss();
            return;
        }
        uriArrayList = new ArrayList<>();

        // Refills listdata with one "0" placeholder per photo, so indexes match photoPathL.
        if (listdata.size() != 0) {//还原数组
            listdata.clear();
        }
        if (photoPathL != null) {
            for (String s : photoPathL) {
                listdata.add("0");
            }
        }
        needDownloadSize = 0;
        downloadedSize = 0;

        if (photoPathL != null && photoPathL.size() > 0) {
            // context must implement ParentView for the cast on the next line. Downloads start
            // only when checkPer runs its callback after the camera and storage permissions are
            // handled, and the loading dialog stays up until share or the failure path closes it.
            loadingDialog = DialogUtil.showLoadingText(context, context.getString(R.string.save) + context.getString(R.string.picture) + context.getString(R.string.province_luo));
            ((ParentView) context).checkPer(context, () -> startDownImg(photoPathL, context), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        } else {
            // With no photos there is nothing to download, so the share is launched at once.
            share();
        }

    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }


}
