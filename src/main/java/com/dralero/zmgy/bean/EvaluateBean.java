/*
 * One goods review as received: the taste and appearance scores are kept as strings and the
 * pictures as a list of image strings. EvaluateListBean pages it.
 */
package com.dralero.zmgy.bean;

import java.util.List;

/**
 * 商品评价：头像、昵称、时间、内容、图片、口感和外观评分、商家回复
 */
public class EvaluateBean {
    private String avatars;
    private String username;
    private String addtime;
    private String evaluate;
    private List<String> image;
    private String taste;
    private String face;
    private String response;

    public String getAvatars() {
        return avatars;
    }

    public String getUsername() {
        return username;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public List<String> getImage() {
        return image;
    }

    public String getTaste() {
        return taste;
    }

    public String getFace() {
        return face;
    }

    public String getResponse() {
        return response;
    }
}
