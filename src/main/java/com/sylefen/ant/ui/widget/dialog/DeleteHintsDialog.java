/*
 * The constructors chain so that each longer one adds optional fields: id, then position, then a
 * presenter or a kind, or else a count. show builds an AlertDialog whose text comes from
 * getMessage and whose positive button runs confirm. confirm turns the type into exactly one RxBus
 * event or presenter call.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.sylefen.ant.ui.mvp.presenter.ColumnPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

/**
 * "Are you sure?" prompt. On confirm it hands the action to whoever waits for it, by type:
 * "wx" unbinds WeChat (event 2023), "myquest"/"myquest2" delete a question (2009), "answer" an
 * answer (2008), "answer2" one of my answers (2011), "note" a course note (2024), "dynamic1" a feed post
 * (37, with the list's kind as extra), "dynacolumn" a lesson through the column presenter;
 * "replenishment" only tells the result and closes its screen (2062); the shipping types
 * "2", "3", "4" confirm the shipment and close the form (65).
 */
public class DeleteHintsDialog {
    private final Context context;
    private final String type;
    private String id;
    private String message;
    private int count;
    private int position;
    private String kind;
    private ColumnPresenter presenter;

    public DeleteHintsDialog(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public DeleteHintsDialog(Context context, String type, String id) {
        this(context, type);
        this.id = id;
        // For replenishment the id argument is the text to show. It is also kept as id, but that
        // type's confirm does not use it.
        if ("replenishment".equals(type)) {
            this.message = id;
        }
    }

    public DeleteHintsDialog(Context context, String type, int count) {
        this(context, type);
        this.count = count;
    }

    public DeleteHintsDialog(Context context, String type, String id, int position) {
        this(context, type, id);
        this.position = position;
    }

    public DeleteHintsDialog(Context context, String type, String id, int position, ColumnPresenter presenter) {
        this(context, type, id, position);
        this.presenter = presenter;
    }

    public DeleteHintsDialog(Context context, String type, String id, int position, String kind) {
        this(context, type, id, position);
        this.kind = kind;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(getMessage());
        // With no cancel, a disabled back key and a single 知道了 button, closing the replenishment
        // prompt always runs confirm.
        if ("replenishment".equals(type)) {
            builder.setCancelable(false).setPositiveButton("知道了", (d, w) -> confirm());
        } else {
            builder.setNegativeButton("取消", null).setPositiveButton("确定", (d, w) -> confirm());
        }
        builder.show();
    }

    private String getMessage() {
        // message is set only on the replenishment path, and it overrides the type switch.
        if (message != null) {
            return message;
        }
        switch (type) {
            case "wx":
                return "确定解除微信绑定吗？";
            case "2":
            case "3":
            case "4":
                // The count appears only for type "4" with a positive count. For example, "4" with
                // 3 gives "共3件货品，确定提交吗？", while "2" with 3 or "4" with 0 gives "确定提交吗？".
                return count > 0 && "4".equals(type) ? "共" + count + "件货品，确定提交吗？" : "确定提交吗？";
            default:
                return "确定删除吗？";
        }
    }

    private void confirm() {
        RxBus bus = RxBus.getInstance();
        switch (type) {
            case "wx":
                bus.post(new EventMessage(2023, "", ""));
                break;
            case "myquest":
            case "myquest2":
                bus.post(new EventMessage(2009, id, "", id));
                break;
            case "answer":
                bus.post(new EventMessage(2008, id, "", id));
                break;
            case "answer2":
                bus.post(new EventMessage(2011, id, "", id));
                break;
            case "note":
                bus.post(new EventMessage(2024, id, position));
                break;
            case "dynamic1":
                // The position goes as a string first and kind second. kind is null unless the
                // String-kind constructor was used.
                bus.post(new EventMessage(37, String.valueOf(position), kind, id));
                break;
            case "dynacolumn":
                // A dynacolumn dialog built without a presenter does nothing on confirm.
                if (presenter != null) {
                    presenter.deleteColumn(id, position);
                }
                break;
            case "replenishment":
                bus.post(new EventMessage(2062, "", ""));
                break;
            // Any type not listed, including "2", "3" and "4", posts 65 with the type itself as
            // the text.
            default:
                bus.post(new EventMessage(65, type, ""));
                break;
        }
    }
}
