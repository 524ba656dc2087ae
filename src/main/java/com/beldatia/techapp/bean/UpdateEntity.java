/*
 * Carries app update information as four strings (latest version, download URL, update flag,
 * update notes) and can travel in an Intent or Bundle as a Parcelable. writeToParcel writes the
 * four strings and the Parcel constructor reads them back in the same order, which keeps each
 * value in its own field.
 */
package com.beldatia.techapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateEntity implements Parcelable {
    //最新版本号
    private String app_new_edition_num = "";
    //服务器下载URL
    private String download_url = "";
    //是否需要升级
    private String is_update = "";
    //更新内容
    private String app_update_info = "";

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side without the other
     * would shift every value into the wrong field. A null that was written comes back as null,
     * not as the field's default.
     */
    protected UpdateEntity(Parcel in) {
        app_new_edition_num = in.readString();
        download_url = in.readString();
        is_update = in.readString();
        app_update_info = in.readString();
    }

    public UpdateEntity() {

    }

    public String getApp_new_edition_num() {
        return app_new_edition_num;
    }

    public void setApp_new_edition_num(String app_new_edition_num) {
        this.app_new_edition_num = app_new_edition_num;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public String getApp_update_info() {
        return app_update_info;
    }

    public void setApp_update_info(String app_update_info) {
        this.app_update_info = app_update_info;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(app_new_edition_num);
        dest.writeString(download_url);
        dest.writeString(is_update);
        dest.writeString(app_update_info);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * must stay public, static and final.
     */
    public static final Creator<UpdateEntity> CREATOR = new Creator<UpdateEntity>() {
        @Override
        public UpdateEntity createFromParcel(Parcel in) {
            return new UpdateEntity(in);
        }

        @Override
        public UpdateEntity[] newArray(int size) {
            return new UpdateEntity[size];
        }
    };
}
