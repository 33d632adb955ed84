/*
 * One commodity that can be bought at checkout, with its set-meal items. count, jishiId and
 * jishiName (the staff member who serves it) are filled in on the screen.
 */
package com.lanvatec.bean.home;

import java.util.List;

/**
 * Mutable holder: most fields have both a getter and a setter, but filePath, zhicheng, yuanjia and
 * xianjia have only getters, so code outside can read them but never change them through this
 * class.
 */
public class CommodityListBean {
    private String commodityId;
    private String name;
    private String picPath;
    private String filePath;
    /**
     * type is a numeric code and typeLabel its text; setType does not update typeLabel, so a
     * caller that changes one must set the other too.
     */
    private int type;
    private String typeLabel;
    private String label;
    private String duration;
    /**
     * price, originalPrice and debt are strings and no arithmetic happens here, so checkout totals
     * must parse them and deal with a null or non-numeric value there.
     */
    private String price;
    private String originalPrice;
    private String debt;
    /**
     * useNum is a plain int with no range check; it starts at 0.
     */
    private int useNum;
    private String zhicheng;
    private String yuanjia;
    private String xianjia;
    /**
     * count starts at 0 and changes only through setCount; nothing here stops a negative value or
     * ties it to useNum.
     */
    private int count;
    /**
     * jishiId and jishiName are set by separate calls, so the pair matches only if the caller sets
     * both; both are null until set.
     */
    private String jishiId;
    private String jishiName;
    /**
     * Null until setSetmealList runs; the getter returns this very list, not a copy, so adding or
     * removing items through it changes this bean.
     */
    private List<SetMealListBean> setmealList;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public String getZhicheng() {
        return zhicheng;
    }

    public String getYuanjia() {
        return yuanjia;
    }

    public String getXianjia() {
        return xianjia;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getJishiId() {
        return jishiId;
    }

    public void setJishiId(String jishiId) {
        this.jishiId = jishiId;
    }

    public String getJishiName() {
        return jishiName;
    }

    public void setJishiName(String jishiName) {
        this.jishiName = jishiName;
    }

    public List<SetMealListBean> getSetmealList() {
        return setmealList;
    }

    /**
     * Stores the reference as given, so later changes the caller makes to that list show up here.
     */
    public void setSetmealList(List<SetMealListBean> setmealList) {
        this.setmealList = setmealList;
    }

    /**
     * One item of a set meal.
     */
    public static class SetMealListBean {
        /**
         * Static nested class, so an item exists without a CommodityListBean; its fields share
         * names with the outer ones but are separate, and it has no count, jishiId or jishiName.
         */
        private String commodityId;
        private String name;
        private String picPath;
        private int type;
        private String typeLabel;
        /**
         * useType is a numeric code with useTypeLabel as its text; as with type and typeLabel,
         * each setter updates only its own field.
         */
        private int useType;
        private String useTypeLabel;
        private String duration;
        private String price;
        private String originalPrice;
        /**
         * useNum and useTime are independent; setting one leaves the other as it was.
         */
        private int useNum;
        private String useTime;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public String getUseTypeLabel() {
            return useTypeLabel;
        }

        public void setUseTypeLabel(String useTypeLabel) {
            this.useTypeLabel = useTypeLabel;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getUseNum() {
            return useNum;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }
    }
}
