/*
 * Groups menu entries into three lists, info, Weather and service, each holding Data items with an
 * image, link, title, menu string and show flag. The lists are stored and returned as given, so
 * callers share the same list objects.
 */
package cn.fensarel.zjapp.bean;

import java.util.List;

public class MenuBean {

    private List<Data> info;
    private List<Data> Weather;
    private List<Data> service;

    public List<Data> getInfo() {
        return info;
    }

    public List<Data> getWeather() {
        return Weather;
    }

    public void setInfo(List<Data> info) {
        this.info = info;
    }

    public void setWeather(List<Data> Weather) {
        this.Weather = Weather;
    }

    public static class Data {
        private String img;
        private String url;
        private String title;
        private String menuStr;
        /**
         * The constructor does not set this, so every new item starts false until setShow is
         * called.
         */
        private boolean isShow;

        /**
         * Parameters run url then img, while the fields list img first, so swapping the first two
         * arguments stores an image path as the link without any error.
         */
        public Data(String url, String img, String title, String menuStr) {
            this.img = img;
            this.url = url;
            this.title = title;
            this.menuStr = menuStr;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setMenuStr(String menuStr) {
            this.menuStr = menuStr;
        }

        public String getMenuStr() {
            return menuStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    public void setService(List<Data> service) {
        this.service = service;
    }

    public List<Data> getService() {
        return service;
    }
}
