/*
 * A plus/minus stepper around a numeric text field, inflated in init and inert until a caller
 * picks a set method. setData(), setFactoryHeData and setFactoryXingData count upward without
 * limit. setData(int), setData(int, String, String) and setXiangData cap the count both in the
 * plus handler and with a text watcher that clamps typed values. Every handler reads the field's
 * text, parses it and writes the new count back as text, so the field is the only place the count
 * is kept.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ToastUtil;

/**
 * Quantity stepper. Minus never goes below 0. Whether plus is capped depends on which set method
 * is called. Each set method replaces the click listeners, and the bounded ones replace the text
 * watcher an earlier bounded call attached.
 */
public class AddAndLessView extends LinearLayout {

    private ImageView imgLess;
    private ImageView imgAdd;
    private EditText editNum;
    /**
     * Set only when the context implements ParentView.
     */
    private ParentView view;
    /**
     * The one clamping watcher currently attached; null until a bounded set method first runs with
     * a positive limit.
     */
    private TextWatcher limitWatcher;

    public AddAndLessView(Context context) {
        this(context, null);
    }

    public AddAndLessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddAndLessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_add_less, this);

        imgLess = findViewById(R.id.img_less);
        imgAdd = findViewById(R.id.img_add);
        editNum = findViewById(R.id.edit_num);

    }

    /**
     * Exposes the field that holds the count; the stepper keeps no separate number.
     */
    public EditText getEditNum() {
        return editNum;
    }

    public void setData() {
        // Minus: empty text is replaced by the hite_num_zero string, a count of 1 or more drops by
        // one, and 0 or a typed negative becomes 0, so "-3" shows "0". Integer.parseInt throws
        // NumberFormatException on text that is not an integer.
        imgLess.setOnClickListener(v -> {
            String num = editNum.getText().toString();
            if (TextUtils.isEmpty(num)) {
                editNum.setText(R.string.hite_num_zero);
            } else {
                int count = Integer.parseInt(num);
                if (count >= 1) {
                    count--;
                } else {
                    count = 0;
                }
                editNum.setText("" + count);
            }
        });

        // Plus: empty text becomes the num string, otherwise the count rises by one with no cap. A
        // watcher from an earlier bounded call stays attached and still clamps the result.
        imgAdd.setOnClickListener(v -> {
            String num = editNum.getText().toString();
            if (TextUtils.isEmpty(num)) {
                editNum.setText(R.string.num);
            } else {
                int count = Integer.parseInt(num);
                count++;
                editNum.setText("" + count);
            }
        });
    }

    public void setData(int num) {

        // For num of 0 or less only the toast runs: the listeners and watcher from any earlier
        // call stay in place.
        if (num > 0) {
            // Same minus rules as setData(): empty becomes the zero string and the count stops at
            // 0.
            imgLess.setOnClickListener(v -> {
                String text = editNum.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.hite_num_zero);
                } else {
                    int count = Integer.parseInt(text);
                    if (count >= 1) {
                        count--;
                    } else {
                        count = 0;
                    }
                    editNum.setText("" + count);
                }
            });

            imgAdd.setOnClickListener(v -> {
                String text = editNum.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.num);
                } else {
                    int count = Integer.parseInt(text);
                    count++;
                    // count is compared after incrementing: with num 5 and text "5", 6 is refused and
                    // a toast is shown.
                    if (count <= num) {
                        editNum.setText("" + count);
                    } else {
                        ToastUtil.showToast(getContext(), getContext().getString(R.string.can_not_be_added_anymore));
                    }
                }
            });
            // addTextChangedListener adds rather than replaces, so the watcher from an earlier
            // call is removed before the one with the new num is added.
            editNum.removeTextChangedListener(limitWatcher);
            limitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clamps typed text above num: with num 10, typing "12" resets it to "10" and
                    // shows the toast. That setText fires this watcher again, but "10" is not
                    // above num, so it stops there. Empty text is skipped, and non-integer text
                    // makes parseInt throw.
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (Integer.parseInt(s.toString()) > num) {
                            editNum.setText("" + num);
                            ToastUtil.showToast(getContext(), getContext().getString(R.string.insufficient_inventory));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editNum.addTextChangedListener(limitWatcher);

        } else {
            ToastUtil.showToast(getContext(), getContext().getString(R.string.insufficient_inventory));

        }
    }


    String xiang = "";
    String depot_num = "";

    /**
     * Same capped behaviour as setData(int) with num as the limit, except that num of 0 or less
     * changes nothing and shows no toast.
     */
    public void setData(int num, String depot, String xiang_num) {
        Log.e("adskad", "总数：" + num);
        if (num > 0) {
            Log.e("adskad", "num > 0");
            imgLess.setOnClickListener(v -> {
                String text = editNum.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.hite_num_zero);
                } else {
                    int count = Integer.parseInt(text);
                    if (count >= 1) {
                        count--;
                    } else {
                        count = 0;
                    }
                    editNum.setText("" + count);
                }

            });


            imgAdd.setOnClickListener(v -> {

                String text = editNum.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.num);
                } else {
                    int count = Integer.parseInt(text);
                    count++;
                    if (count <= num) {
                        editNum.setText("" + count);
                    } else {
                        ToastUtil.showToast(getContext(), getContext().getString(R.string.can_not_be_added_anymore));
                    }
                }
            });


            // Here too the previous watcher is detached first; if both stayed attached, the
            // smaller of the two limits would win.
            editNum.removeTextChangedListener(limitWatcher);
            limitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any value above num is clamped back to num, as in setData(int).
                    if (!TextUtils.isEmpty(s.toString())) {
                        Log.e("adskad", "onTextChanged");
                        if (Integer.parseInt(s.toString()) > num) {
                            editNum.setText("" + num);
                            ToastUtil.showToast(getContext(), getContext().getString(R.string.insufficient_inventory));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editNum.addTextChangedListener(limitWatcher);

        }
    }

    /**
     * Unbounded like setData(), and like it leaves limitWatcher attached, so a cap set by an
     * earlier bounded call still applies to typed and added values.
     */
    public void setFactoryHeData() {

        // An anonymous listener with the same minus rules as setData(): never below 0, and empty
        // text replaced by the zero string.
        imgLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editNum.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.hite_num_zero);
                } else {
                    int count = Integer.parseInt(text);
                    if (count >= 1) {
                        count--;
                    } else {
                        count = 0;
                    }
                    editNum.setText("" + count);
                }

            }
        });


        // Plus without a cap; because count is an int, "2147483647" plus one wraps to -2147483648.
        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String text = editNum.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.num);
                } else {
                    int count = Integer.parseInt(text);
                    count++;

                    editNum.setText("" + count);

                }
            }
        });


    }


    /**
     * Behaves exactly like setFactoryHeData: same unbounded handlers, and the current limitWatcher
     * stays attached.
     */
    public void setFactoryXingData() {

        imgLess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editNum.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.hite_num_zero);
                } else {
                    int count = Integer.parseInt(text);
                    if (count >= 1) {
                        count--;
                    } else {
                        count = 0;
                    }
                    editNum.setText("" + count);
                }

            }
        });


        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String text = editNum.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.num);
                } else {
                    int count = Integer.parseInt(text);
                    count++;

                    editNum.setText("" + count);

                }
            }
        });


    }

    /**
     * Enables the stepper when either xiang_num or the parsed depot_num is positive, but the plus
     * handler and watcher cap at xiang_num alone. With xiang_num 0 and depot_num "5", the handlers
     * are installed, a plus from "0" is refused because 1 > 0, and any typed positive value is
     * clamped to "0".
     */
    public void setXiangData(int xiang_num, String num, String depot_num) {
        int depots = 0;
        // Empty or null depot_num counts as 0; text that is not an integer makes parseInt throw
        // before any handler changes.
        if (!TextUtils.isEmpty(depot_num)) {
            depots = Integer.parseInt(depot_num);
        }
        if (xiang_num > 0 || depots > 0) {
            imgLess.setOnClickListener(v -> {
                String text = editNum.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.hite_num_zero);
                } else {
                    int count = Integer.parseInt(text);
                    if (count >= 1) {
                        count--;
                    } else {
                        count = 0;
                    }
                    editNum.setText("" + count);
                }

            });

            imgAdd.setOnClickListener(v -> {

                String text = editNum.getText().toString();

                if (TextUtils.isEmpty(text)) {
                    editNum.setText(R.string.num);
                } else {
                    int count = Integer.parseInt(text);
                    count++;
                    if (count <= xiang_num) {
                        editNum.setText("" + count);
                    } else {
                        ToastUtil.showToast(getContext(), getContext().getString(R.string.can_not_be_added_anymore));
                    }
                }
            });
            // The new watcher clamps to xiang_num; a watcher left by setData(int) or setData(int,
            // String, String) is dropped here.
            editNum.removeTextChangedListener(limitWatcher);
            limitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (Integer.parseInt(s.toString()) > xiang_num) {
                            editNum.setText("" + xiang_num);
                            ToastUtil.showToast(getContext(), getContext().getString(R.string.insufficient_inventory));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editNum.addTextChangedListener(limitWatcher);
        }
    }
}
