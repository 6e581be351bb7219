/*
 * Parsed reply for the home banner. code and msg describe the result, and data.imgList holds the
 * images, each with an id, an image address and a link address.
 */
package com.fenlarix.et_iov.bean;

import java.util.List;

/** Home banner images. */
public class BannerBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ImgListBean> imgList;

        public List<ImgListBean> getImgList() { return imgList; }

        /**
         * One banner entry. Its fields are filled by the JSON parser, and no setters are declared.
         */
        public static class ImgListBean {
            private String imgId;
            private String imgUrl;
            private String linkUrl;

            public String getImgId() { return imgId; }
            public String getImgUrl() { return imgUrl; }
            public String getLinkUrl() { return linkUrl; }
        }
    }
}
