/*
 * Lets the user edit the images of a store record passed in the intent, upload new local images
 * and save the full set. initThings reads the record from the "params" extra, shows its remote
 * urls in the picture list and creates the upload and agent-info presenters. Picker and camera
 * results add images, and a bus event reports a removal. The title bar's right button uploads
 * local files, merges the returned urls into the path list and calls uploadImages, which sends a
 * nine-slot save request; goBack returns the record to the caller. The static sDirty flag tracks
 * unsaved edits and decides whether leaving needs confirmation.
 */
package com.sylefen.ant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.StoreInfo;
import com.sylefen.ant.ui.mvp.presenter.AddPicPresenter;
import com.sylefen.ant.ui.mvp.presenter.AgentInfoPresenter;
import com.sylefen.ant.ui.mvp.crash.ImageUploadPresenter;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.view.PlainView;
import com.sylefen.ant.ui.mvp.view.SplashView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.KeyboardUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.PicsRecyclerView;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.sheet.ConfirmDialog2;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;
import java.util.Arrays;

public class AddPicActivity extends BaseMvpActivity implements SplashView, PlainView, LoginStateMarkerView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.pics_rv)
    PicsRecyclerView _PicsRv;

    /**
     * Because the flag is static it is shared by every instance and outlives a single screen. It
     * is set on any add or removal and cleared on every exit path in this class.
     */
    public static boolean sDirty;

    private ImageUploadPresenter uploadPresenter;
    private AgentInfoPresenter storePresenter;
    private StoreInfo storeInfo;
    /**
     * Holds the remote paths returned by the most recent upload, so a later upload can first
     * remove them from the picker's path list and avoid adding them twice.
     */
    private final ArrayList<String> uploadedPaths = new ArrayList<>();


    /**
     * Rebuilds storeInfo.agent_image from the picker's current paths, sends each path as an
     * "agent_image[]" entry, then pads the request with empty entries up to nine. With three paths
     * the request carries three real and six empty values; with more than nine, no padding is
     * added.
     */
    private void uploadImages() {
        ArrayList<ListItem> multi = new ArrayList<>();
        storeInfo.agent_image = new ArrayList<>();
        for (String pic : _PicsRv.paths) {
            multi.add(new ListItem("agent_image[]", pic));
            storeInfo.agent_image.add(pic);
        }
        // pad the request to nine image slots
        for (int i = _PicsRv.paths.size(); i < 9; i++) {
            multi.add(new ListItem("agent_image[]", ""));
        }
        storePresenter.saveAgentImages(multi);
    }

    public AddPicPresenter newPresenter() {
        return new AddPicPresenter();
    }

    /**
     * Returns the edited record to the calling screen as the "params" extra with RESULT_OK. It
     * clears sDirty before finishing, so the next screen starts with no pending edits.
     */
    @Override
    public void goBack() {
        Intent i = new Intent();
        Bundle bundle = new BundleBuilder()
                .putParcelable("params", storeInfo).getBundle();
        i.putExtras(bundle);
        setResult(Activity.RESULT_OK, i);
        sDirty = false;
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Hides the keyboard, then closes at once if nothing is pending. Otherwise a confirm dialog
     * appears: its first listener does nothing and leaves the user on the screen, and its second
     * clears sDirty and runs the base class's finishActivity.
     */
    @Override
    public void finishActivity() {
        KeyboardUtil.hideKeyboard(_PicsRv);
        if (sDirty) {
            new ConfirmDialog2(getContext(),
                    getString(R.string.kindly_reminder),
                    getString(R.string.content_is_not_saved),
                    getString(R.string.keep_on),
                    getString(R.string.give_up),
                    (view, pos) -> {
                    },
                    (view, pos) -> {
                        sDirty = false;
                        super.finishActivity();
                    }, true);
        } else {
            sDirty = false;
            finish();
        }
    }

    @Override
    public void initListeners() {
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // an image was removed from the list; drop its remote url as well
            if (eventMessage.code == 4000) {
                sDirty = true;
                int position = (Integer) eventMessage.data;
                if (storeInfo.agent_image_url != null && storeInfo.agent_image_url.size() >= position + 1) {
                    // intValue forces the index overload of remove; passing the Integer itself
                    // would call remove(Object) and search for an equal element instead. The size
                    // check skips indices past the end: with three urls, position 2 removes the
                    // last one and position 3 removes nothing.
                    storeInfo.agent_image_url.remove(((Integer) eventMessage.data).intValue());
                }
            }
        }));

        _TitleBar.getTvRight().setOnClickListener(view -> {
            if (sDirty) {
                ArrayList<String> uploads = new ArrayList<>();
                for (ImageItem pic : _PicsRv.getPics()) {
                    if (!TextUtils.isEmpty(pic.path) && !pic.path.startsWith("http"))
                        uploads.add(pic.path);
                }
                // Local files are uploaded first and their remote paths saved after the others;
                // with none, agent_image_url is rebuilt from the remote paths and saved at once.
                if (uploads.size() > 0) {
                    // The callback receives the new remote urls as one comma-separated string, so
                    // "u1,u2" becomes two entries.
                    uploadPresenter.upload("agent", uploads, getContext(), urls -> {
                        // Removing the previous upload's urls before adding the new ones keeps a
                        // repeated save from listing the same images twice.
                        _PicsRv.paths.removeAll(uploadedPaths);
                        uploadedPaths.clear();
                        uploadedPaths.addAll(Arrays.asList(urls.split(",")));
                        _PicsRv.paths.addAll(uploadedPaths);
                        uploadImages();
                    });
                } else {
                    storeInfo.agent_image_url.clear();
                    for (ImageItem pic : _PicsRv.getPics()) {
                        if (!TextUtils.isEmpty(pic.path) && pic.path.startsWith("http"))
                            storeInfo.agent_image_url.add(pic.path);
                    }
                    uploadImages();
                }
            } else {
                sDirty = false;
                finish();
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            storeInfo = bundle.getParcelable("params");
            // paths and storeInfo.agent_image are the same list here; uploadImages later gives
            // storeInfo a new list, and from then on they are separate.
            _PicsRv.paths = storeInfo.agent_image;
            ArrayList<ImageItem> list = new ArrayList<>();
            for (String img : storeInfo.agent_image_url)
                list.add(new ImageItem(img, 1));
            _PicsRv.setPics(list);
        }
        // The null checks create each presenter only once. attachView connects the presenter to
        // this screen as its view, and addInteract registers it with the base activity.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
        if (storePresenter == null) {
            storePresenter = new AgentInfoPresenter();
            storePresenter.attachView(this);
            addInteract(storePresenter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request ImageSelector.IMAGE_REQUEST_CODE delivers the chosen paths under "select_result";
        // request 100 is a camera capture read from ImagePicker.captureFile.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            // sDirty is set inside the loop, so an empty selection leaves the flag unchanged.
            for (String str : list) {
                _PicsRv.add(new ImageItem(str, 1));
                sDirty = true;
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (ImagePicker.captureFile == null) {
                show(getString(R.string.fail));
                return;
            }
            String path = ImagePicker.captureFile.getAbsolutePath();
            _PicsRv.add(new ImageItem(path, 1));
            sDirty = true;
        }
    }

    /**
     * The back key goes through finishActivity, so it gets the same unsaved-changes prompt.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_pic;
    }

}
