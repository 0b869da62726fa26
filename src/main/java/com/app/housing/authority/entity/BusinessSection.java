/*
 * Turns a flat menu list into list rows, inserting a header row before each run of entries that
 * share one type.
 */
package com.app.housing.authority.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务列表的一行：分类标题或一个业务
 */
public class BusinessSection {
    public boolean isHeader;
    public String header;
    public BusinessResult.MenuBean t;

    public BusinessSection(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BusinessSection(BusinessResult.MenuBean t) {
        this.t = t;
    }

    /**
     * 按业务类型分组：每个类型一行标题，其后是该类型的业务
     */
    public static ArrayList<BusinessSection> group(List<BusinessResult.MenuBean> menus) {
        ArrayList<BusinessSection> sections = new ArrayList<>();
        String type = null;
        for (BusinessResult.MenuBean menu : menus) {
            // Headers follow adjacency, not identity: types A, A, B, A give header A, two rows,
            // header B, one row, header A, one row, and entries with a null type each get their
            // own header.
            if (type == null || !TextUtils.equals(type, menu.getType())) {
                type = menu.getType();
                sections.add(new BusinessSection(true, menu.getTypeName()));
            }
            sections.add(new BusinessSection(menu));
        }
        return sections;
    }
}
