/*
 * Menu list response whose entries can be passed between Android components as Parcelables; the
 * list is null when the reply has no result field.
 */
package com.app.housing.authority.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusinessResult extends BaseResult {
    private List<MenuBean> result;

    public List<MenuBean> getResult() {
        return result;
    }

    /**
     * One menu entry; type and typeName drive the header rows built by BusinessSection.group.
     */
    public static class MenuBean implements Parcelable {
        private String type;
        private String typeName;
        // "01" 个人业务，"02" 企业业务
        private String businessType;
        private String serviceEnum;
        private String name;
        private String pageUrl;
        // "01" 已上线
        private String isOnline;
        // "01" 需要实名
        private String needRealName;

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getServiceEnum() {
            return serviceEnum;
        }

        public String getName() {
            return name;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public String getNeedRealName() {
            return needRealName;
        }

        /**
         * Reads the strings in exactly the order writeToParcel writes them; adding or moving a
         * field means changing both methods in step, or values land in the wrong fields.
         */
        protected MenuBean(Parcel in) {
            type = in.readString();
            typeName = in.readString();
            businessType = in.readString();
            serviceEnum = in.readString();
            name = in.readString();
            pageUrl = in.readString();
            isOnline = in.readString();
            needRealName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(typeName);
            dest.writeString(businessType);
            dest.writeString(serviceEnum);
            dest.writeString(name);
            dest.writeString(pageUrl);
            dest.writeString(isOnline);
            dest.writeString(needRealName);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild MenuBean objects and arrays from a
         * Parcel.
         */
        public static final Creator<MenuBean> CREATOR = new Creator<MenuBean>() {
            @Override
            public MenuBean createFromParcel(Parcel in) {
                return new MenuBean(in);
            }

            @Override
            public MenuBean[] newArray(int size) {
                return new MenuBean[size];
            }
        };
    }
}
