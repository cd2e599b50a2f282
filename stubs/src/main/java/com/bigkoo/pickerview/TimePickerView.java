// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.TimePickerView (Builder API): a dialog over the platform date/time pickers.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /**
     * Only two of the library's types; its ALL, YEAR_MONTH and MONTH_DAY_HOUR_MIN are missing
     * here.
     */
    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Takes only type, range and date; the library's builder also sets texts, colours and labels.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        /**
         * YEAR_MONTH_DAY by default here; the library's builder defaults to ALL.
         */
        private Type type = Type.YEAR_MONTH_DAY;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;
    private Calendar date;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        this.date = builder.date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    /**
     * Shows the picker on the date set last (today when none); the submit button hands the
     * picked time, kept within the range, to the listener.
     */
    public void show() {
        final Calendar picked = Calendar.getInstance();
        if (date != null) {
            picked.setTimeInMillis(date.getTimeInMillis());
        }
        final View picker;
        if (builder.type == Type.HOURS_MINS) {
            TimePicker timePicker = new TimePicker(builder.context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(picked.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(picked.get(Calendar.MINUTE));
            picker = timePicker;
        } else {
            DatePicker datePicker = new DatePicker(builder.context);
            if (builder.startDate != null) {
                datePicker.setMinDate(builder.startDate.getTimeInMillis());
            }
            if (builder.endDate != null) {
                datePicker.setMaxDate(builder.endDate.getTimeInMillis());
            }
            datePicker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            picker = datePicker;
        }
        new AlertDialog.Builder(builder.context)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (picker instanceof TimePicker) {
                        picked.set(Calendar.HOUR_OF_DAY, ((TimePicker) picker).getCurrentHour());
                        picked.set(Calendar.MINUTE, ((TimePicker) picker).getCurrentMinute());
                    } else {
                        DatePicker datePicker = (DatePicker) picker;
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                    if (builder.startDate != null && picked.before(builder.startDate)) {
                        picked.setTimeInMillis(builder.startDate.getTimeInMillis());
                    }
                    if (builder.endDate != null && picked.after(builder.endDate)) {
                        picked.setTimeInMillis(builder.endDate.getTimeInMillis());
                    }
                    if (builder.timeSelectListener != null) {
                        // The view is always null, since there is no show(View) to supply one as
                        // the library has.
                        builder.timeSelectListener.onTimeSelect(picked.getTime(), null);
                    }
                })
                .show();
    }
}
