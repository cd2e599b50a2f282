/*
 * Loads one column for editing and sends the changes back. initThings reads column_id from the
 * intent extras and asks ColumnEditPresenter for the details, which showColumnEdit puts into the
 * name, price, description, image and display switch. Name and price are edited on
 * HyperLinkActivity and come back through onActivityResult; image results from the picker (3),
 * camera (100) or crop (1003) also arrive there and set imagePath. Tapping the title bar's right
 * text submits: a pending local image is uploaded first, then modifyColumn sends every field, and
 * showMessage closes the screen.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.presenter.ColumnEditPresenter;
import com.sylefen.ant.ui.mvp.view.ColumnEditView;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.model.ColumnEditData;
import com.sylefen.ant.ui.widget.common.ArrowRightView;
import com.sylefen.ant.ui.widget.dialog.MineAvatorSingleDialog;
import com.sylefen.ant.ui.widget.utils.ImageSelectorNewUtils;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.DialogUtil;
import com.suke.widget.SwitchButton;

import rx.functions.Action1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 专栏编辑界面
 */
public class ColumnEditDataActivity extends BaseMvpActivity implements View.OnTouchListener, ColumnEditView,LoginStateMarkerView {
  /**
   * 标题栏
   */
  @BindView(R.id.title_bar)
  TitleBar titleBar;
  /**
   * 选择文章标题
   */
  @BindView(R.id.av_title)
  ArrowRightView avTitle;
  /**
   * 选择专栏价格
   */
  @BindView(R.id.av_price)
  ArrowRightView avPrice;
  /**
   * 设置图片
   */
  @BindView(R.id.img_bg)
  ImageView imgBg;
  /**
   * 输入框，描述文字
   */
  @BindView(R.id.tv_content_count)
  EditText tvCon;
  /**
   * 输入的文字数
   */
  @BindView(R.id.tv_content_num)
  TextView tvContentNum;
  /**
   * 整个界面显示的Layout
   */
  @BindView(R.id.lay_body)
  LinearLayout layBody;

  /**
   * 专栏id，上一级界面传来
   */
  private String columnId;
  /**
   * 专栏名称
   */
  private String columnName;
  /**
   * 价格
   */
  private String price;

  /**
   * 文章描述文字
   */
  String content = "";
  /**
   * 是否已计入原描述字数
   */
  boolean contentCounted = false;
  /**
   * 专栏状态开关
   */
  @BindView(R.id.switch_button)
  SwitchButton switchButton;
  /**
   * 专栏展示状态
   */
  String status = "1";

  /**
   * Picker selection from the last request-code-3 result; it is replaced by each new result.
   */
  private List<LocalMedia> selectedMedia = new ArrayList<>();
  /**
   * Server-side image value (image_r) from the loaded column, submitted unchanged when no new
   * local image has been chosen.
   */
  private String imageUrl;
  /**
   * 原描述文字
   */
  private String desc;

  /**
   * Kept as a field so the crop branch of onActivityResult can close the stream that decodeBitmap
   * opened.
   */
  private FileInputStream imageStream;
  private Bitmap bitmap;
  /**
   * 图片上传管理器
   */
  private ImageUploadPresenter uploader;
  private ArrayList<String> imagePaths;
  /**
   * Local path of a newly chosen image; when non-empty, submitting uploads it before modifyColumn
   * is called.
   */
  private String imagePath;
  private String lessonType;


  /**
   * 判断EditText控件是否是滑动的状态
   */
  private boolean canScroll(EditText editText) {
    // scrollRange is the text layout height minus the visible text area, e.g. layout 600, view
    // 400, paddings 20 and 20 give 600 - 360 = 240.
    int scrollY = editText.getScrollY();
    int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
    if (scrollRange == 0) {
      return false;
    }
    // With a range of 240, any scrollY from 0 to 238 counts as scrollable; a negative range (text
    // shorter than the box) with scrollY 0 gives false.
    return scrollY > 0 || scrollY < scrollRange - 1;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_column_edit;
  }

  public ColumnEditPresenter newPresenter() {
    return new ColumnEditPresenter();
  }

  @Override
  public void showColumnEdit(ColumnEditData data) {
    // Name, price and description are kept in fields because submission and the counter read them
    // later, not the views.
    columnName = data.name;
    avTitle.setSubTitle(columnName);
    price = data.price;
    avPrice.setSubTitle(price + "粮票");
    desc = data.desc;
    tvCon.setText(data.desc);
    // Starts the counter from the loaded description's length, e.g. a 12-character description
    // shows 12/1000.
    tvContentNum.setText(data.desc.length() + "/1000");
    // Status "0" shows the switch as checked, the same mapping the switch listener uses when
    // writing status back.
    switchButton.setChecked("0".equals(data.status));
    // image_r is what gets submitted, while image is only used to display the current picture.
    imageUrl = data.image_r;
    if (TextUtils.isEmpty(data.image)) {
      imgBg.setBackgroundResource(R.drawable.bg_need_error);
    } else {
      ImageLoader2.loadImage(getContext(), data.image, imgBg);
    }

  }

  @Override
  public void showMessage(String msg) {
    // Any message, success or error, dismisses the loading dialog, shows a toast and closes the
    // screen.
    DialogUtil.dismissLoading();
    ToastUtil.showToast(getContext(), msg);
    finishActivity();
  }

  public Bitmap decodeBitmap(String path) {
    try {
      // The stream is stored in imageStream and left open; the caller closes it after using the
      // bitmap. A missing file gives null.
      imageStream = new FileInputStream(path);
      return BitmapFactory.decodeStream(imageStream);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }


  @Override
  public void initListeners() {
    tvCon.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // content always holds the latest text and is what submission sends as the description.
        content = s.toString();

        // Clearing the field resets the counter to zero and returns here.
        if (TextUtils.isEmpty(content)) {
          tvContentNum.setText("0/1000");
          return;
        }

        if (TextUtils.isEmpty(desc)) {
          tvContentNum.setText(s.length() + "/1000");
        } else {
          // The first non-empty change after the original description is known shows start plus
          // its length, e.g. start 0 with a 12-character description gives 12/1000; later changes
          // show the real text length.
          if (!contentCounted) {
            int len = start + desc.length();
            tvContentNum.setText(len + "/1000");
            contentCounted = true;
            return;
          }
          tvContentNum.setText(s.length() + "/1000");
        }

      }

      @Override
      public void afterTextChanged(Editable s) {

      }

    });


    /* 专栏名称 */
    avTitle.setOnClickListener(view -> ActivityUtils.startActivityForResult(((Activity) getContext()), HyperLinkActivity.class, new BundleBuilder().putString("type", "1").putString("author_name", columnName).getBundle(), 668));
    /* 专栏价格 */
    avPrice.setOnClickListener(view -> ActivityUtils.startActivityForResult(((Activity) getContext()), HyperLinkActivity.class, new BundleBuilder().putString("type", "2").putString("price", price).getBundle(), 5349));
    /* 设置图片 */
    imgBg.setOnClickListener(view -> new MineAvatorSingleDialog(this, "-1").show());
    /* 提交编辑 */
    titleBar.getTvRight().setOnClickListener(view -> {
      // A new local image is uploaded first and modifyColumn runs only inside the upload callback;
      // otherwise the existing imageUrl is sent at once.
      if (!TextUtils.isEmpty(imagePath)) {
        uploader.uploadFile("lesson", "1", imagePath, new Action1<String>() {
          @Override
          public void call(String uploadData) {
            // An empty upload result submits nothing and shows no loading dialog.
            if (TextUtils.isEmpty(uploadData)) {
              return;
            }
            // Drops the last character of the upload result, e.g. a 10-character result becomes
            // its first 9 before being submitted as the image.
            uploadData = uploadData.substring(0, uploadData.length() - 1);
            DialogUtil.showLoading(getContext());
            ((ColumnEditPresenter) presenter).modifyColumn(columnId, columnName, content, uploadData, lessonType, price, status);
          }
        });
      } else {
        ((ColumnEditPresenter) presenter).modifyColumn(columnId, columnName, content, imageUrl, lessonType, price, status);
      }
    });
    /* 专栏状态开关 */
    switchButton.setOnCheckedChangeListener((view, isChecked) -> {
      // Checked maps to "0" and unchecked to "1", matching how showColumnEdit sets the switch.
      status = isChecked ? "0" : "1";
    });
  }

  @Override
  protected void initThings(Bundle savedInstanceState) {
    titleBar.setView(this);
    titleBar.getTvRight().setTextColor(Color.parseColor("#6686A7"));

    Bundle bundle = getIntent().getExtras();
    if (null != bundle) {
      // Without extras columnId stays null and the detail load is asked for with null.
      columnId = bundle.getString("column_id");
    }

    ((ColumnEditPresenter) presenter).loadColumnDetails(columnId);

    // The uploader is created and attached only once, and registered with addInteract alongside
    // the main presenter.
    if (uploader == null) {
      uploader = new ImageUploadPresenter();
      uploader.attachView(this);
      addInteract(uploader);
    }
    tvCon.setOnTouchListener(this);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 668 and 5349 are the request codes used when opening HyperLinkActivity for the name and the
    // price.
    if (resultCode == Activity.RESULT_OK && requestCode == 668) {
      Bundle bundle = data.getExtras();
      if (null == bundle) {
        return;
      }
      columnName = bundle.getString("name");
      avTitle.setSubTitle(columnName);
    } else if (resultCode == Activity.RESULT_OK && requestCode == 5349) {
      Bundle bundle = data.getExtras();
      if (null == bundle) {
        return;
      }
      price = bundle.getString("price");
      avPrice.setSubTitle(price + "粮票");
    } else {

      // Only a single selected picture sets imagePath and the preview; an empty or multiple
      // selection changes nothing.
      if (resultCode == RESULT_OK && requestCode == 3) {
        if (selectedMedia.size() != 0) {
          selectedMedia.clear();
        }
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        if (selectedMedia.size() > 0) {
          if (selectedMedia.size() == 1) {
            imagePath = selectedMedia.get(0).getPath();
            if (imagePath != null) {
              ImageLoader2.displayImage(ColumnEditDataActivity.this, imagePath, imgBg, false);
            }
            DialogUtil.dismissLoading();
          }
        }
      } else if (requestCode == 100 && resultCode == RESULT_OK) {
        // The camera branch reads the file ImagePicker recorded; if there is none a failure
        // message is shown and imagePath keeps its old value.
        if (ImagePicker.captureFile == null) {
          show(getString(R.string.fail));
          return;
        }

        imagePath = ImagePicker.captureFile.getAbsolutePath();
        imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.loadImage(getContext(), imagePath, imgBg);
        DialogUtil.dismissLoading();
      } else if (requestCode == 1003 && resultCode == RESULT_OK) {
        // Crop result: the cropped file is decoded, shown, its stream closed, and its path
        // recorded so submission uploads it.
        String file = ImageSelectorNewUtils.cropImagePath;
        bitmap = decodeBitmap(file);

        imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgBg.setImageBitmap(bitmap);
        DialogUtil.dismissLoading();
        try {
          if (imageStream != null) imageStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        imagePaths = new ArrayList<>();
        imagePaths.add(file);
        imagePath = file;
      }
    }

  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    //判断是否为当前正在输入数据的EditText，
    if (view.getId() == R.id.tv_content_count && canScroll(tvCon)) {
      //如果当前EditText中的字符不能被完全显示，则允许其在Touch时滚动自己的内容
      //让父类不拦截次次Touch事件
      view.getParent().requestDisallowInterceptTouchEvent(true);
      // On finger lift the parent may intercept again, so later touches outside the box scroll the
      // page normally.
      if (event.getAction() == MotionEvent.ACTION_UP) {
        //让父类恢复拦截处理
        view.getParent().requestDisallowInterceptTouchEvent(false);
      }
    }
    // Returns false so the EditText still handles the event itself, including scrolling and cursor
    // placement.
    return false;
  }
}
