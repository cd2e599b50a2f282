/*
 * Stores crash reports as rows of a LiteOrm table and later passes them to a presenter for upload.
 * add saves one record, and uploadCrashes queries every stored row and calls uploadCrash2 for each
 * one. Whenever the presenter invokes a row's callback, that row is deleted, whatever result,
 * message or code the callback reports.
 */
package com.sylefen.ant.ui.mvp.model.common;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.sylefen.ant.ui.mvp.crash.NewsPresenter;
import com.utils.OrmUtils;

import java.util.ArrayList;

@Table("CrashLog")
public class CrashLog {
    /**
     * The database fills this in through auto increment.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    public String message;
    public String model;
    public String app_version;

    public CrashLog(String message){
        this.message = message;
    }

    public CrashLog(String message, String model, String app_version){
        this.message = message;
        this.model = model;
        this.app_version = app_version;
    }

    public static void add(CrashLog crashLog){
        OrmUtils.getLiteOrm().save(crashLog);
    }

    public static void uploadCrashes(NewsPresenter presenter){
        ArrayList<CrashLog> crashLogs = OrmUtils.getLiteOrm().query(new QueryBuilder<>(CrashLog.class));
        for (final CrashLog crashLog: crashLogs){
            presenter.uploadCrash2(crashLog, (result, message, code) -> {
                OrmUtils.getLiteOrm().delete(crashLog);
                return false;
            });
        }
    }
}
