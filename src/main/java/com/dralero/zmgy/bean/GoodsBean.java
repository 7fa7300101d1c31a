/*
 * One shape serves goods wherever they appear, so most fields are filled only by some responses:
 * GuoAdapter reads the list fields and OrderAdapter the order-line fields. Only goods_name, image,
 * price, nature, number, give_type, give and selected have setters, which lets screens change
 * those fields on an object they already hold.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 商品：列表、详情、购物车、收藏和订单里的一件商品
 */
public class GoodsBean {
    /**
     * GuoAdapter opens the detail screen with gid, not with this id.
     */
    private String id; // 购物车、收藏或订单里这一条的 id
    private String gid; // 商品 id
    private String sku_id; // 规格 id
    private String goods_name;
    private String image; // 主图
    private List<String> images; // 详情轮播图
    private String intro; // 简介
    private String details; // 详情 html
    /**
     * GuoAdapter shows money, while OrderAdapter shows price for a line in an order.
     */
    private String money; // 售价
    private String price; // 订单里的价格
    private String sort_name; // 规格名
    private String weight; // 重量
    private String nature; // 规格
    /**
     * sales, stock and number are ints; the other amounts are strings.
     */
    private int sales; // 销量
    private int stock; // 库存
    private String collect; // "1" 已收藏
    /**
     * OrderAdapter sums this over an order's lines to get its item count.
     */
    private int number; // 数量
    private String order_num; // 订单号
    private String falg; // 售后状态 1/2/3
    private String give_type; // 赠品类型，"1" 显示价格和规格
    private boolean give; // 是否赠品
    private boolean selected; // 是否选中

    public String getId() {
        return id;
    }

    public String getGid() {
        return gid;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIntro() {
        return intro;
    }

    public String getDetails() {
        return details;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSort_name() {
        return sort_name;
    }

    public String getWeight() {
        return weight;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public int getSales() {
        return sales;
    }

    public int getStock() {
        return stock;
    }

    public String getCollect() {
        return collect;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getFalg() {
        return falg;
    }

    public String getGive_type() {
        return give_type;
    }

    public void setGive_type(String give_type) {
        this.give_type = give_type;
    }

    public boolean isGive() {
        return give;
    }

    public void setGive(boolean give) {
        this.give = give;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
