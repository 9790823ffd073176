package com.solrolor.lib.bean;

import java.util.List;

/**
 * GetAuthorityData's answer: the permission guide items. Each item has a value (which permission,
 * for type 1), a type (1 runtime permission, 0 and 3 a special settings page), a model (1 request
 * at once, 2 open the guide), a perid handed to its handler, its name and description, and the
 * guide's pages (text and picture url).
 */
public class GetAuthorityDataResponse {
    private int state;
    private List<DatasBean> datas;

    public int getState() {
        return state;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String value;
        private int type;
        private int model;
        private String perid;
        private String name;
        private String desc;
        private List<DatalistBean> datalist;

        public String getValue() {
            return value;
        }

        public int getType() {
            return type;
        }

        public int getModel() {
            return model;
        }

        public String getPerid() {
            return perid;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public static class DatalistBean {
            private String text;
            private String url;

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
