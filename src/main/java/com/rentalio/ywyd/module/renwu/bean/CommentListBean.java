/*
 * Paged comment response: the code and message wrap DataBeanX, which carries the current page,
 * last page, page size and the comment list.
 */
package com.rentalio.ywyd.module.renwu.bean;

import java.util.List;

public class CommentListBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int currentPage;
        private int lastPage;
        private int perPage;
        private List<DataBean> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public int getPerPage() {
            return perPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Each comment entry has a status, id, nested student, books URL, material name, creation
         * time string and resource type; every field has only a getter.
         */
        public static class DataBean {

            private int status;
            private int id;
            private StudentBean student;
            private String booksUrl;
            private String materialName;
            /**
             * Kept as the raw string from the response; no date parsing happens here.
             */
            private String createTime;
            private int resourceType;

            public int getStatus() {
                return status;
            }

            public int getId() {
                return id;
            }

            public StudentBean getStudent() {
                return student;
            }

            public String getBooksUrl() {
                return booksUrl;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getResourceType() {
                return resourceType;
            }

            /**
             * Student details carry an avatar URL and two name fields, a remark nickname and a
             * plain nickname; this class has no rule for choosing between them.
             */
            public static class StudentBean {

                private String avatarUrl;
                private String remarksNickname;
                private String nickname;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getRemarksNickname() {
                    return remarksNickname;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
