/*
 * A page holds its items in data, which may be null when the answer has none. Each DataBean
 * carries counts, time fields and optional content parts (pictures, video, answer images, article,
 * author), and any of those part objects can be null. Identity of an item rests on newsId alone
 * through equals and hashCode, so two copies with different titles or counts still count as one.
 */
package cn.mc.module.news.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of news items. Items travel in intents, so every part is Serializable.
 */
public class ResultBean implements Serializable {
    /**
     * getData hands out this list itself, so changes made through it change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * newsId is the only field equals and hashCode look at; distinct items sharing an id
         * collapse into one in sets and in list lookups.
         */
        private long newsId;
        private String title;
        private String newsSource;
        private String newsUrl;
        private String addTimeStr;
        private String newsReleaseTimeStr;
        private int newsType;
        private int contentType;
        private int displayType;
        /**
         * displayTime is a number while the fields ending in Str hold ready-made text; nothing
         * here ties one to the other.
         */
        private long displayTime;
        private int qaCount;
        private int likeCount;
        private int commentCount;
        private List<ImagesBean> images;
        /**
         * getNewsContentPictures returns this same list, so changes made by a caller show in the
         * bean too.
         */
        private ArrayList<NewsContentPicturesBean> newsContentPictures;
        private NewsContentVideo newsContentVideo;
        private NewsContentAnswer newsContentAnswer;
        private NewsContentArticle newsContentArticle;
        private NewsAuthor newsAuthor;

        public long getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getNewsSource() {
            return newsSource;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public String getAddTimeStr() {
            return addTimeStr;
        }

        public String getNewsReleaseTimeStr() {
            return newsReleaseTimeStr;
        }

        public int getNewsType() {
            return newsType;
        }

        public int getContentType() {
            return contentType;
        }

        public int getDisplayType() {
            return displayType;
        }

        public long getDisplayTime() {
            return displayTime;
        }

        public int getQaCount() {
            return qaCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public ArrayList<NewsContentPicturesBean> getNewsContentPictures() {
            return newsContentPictures;
        }

        public NewsContentVideo getNewsContentVideo() {
            return newsContentVideo;
        }

        /**
         * The only setter in the bean: the video part can be replaced after parsing, and since
         * equals ignores it, the item stays equal to its other copies.
         */
        public void setNewsContentVideo(NewsContentVideo newsContentVideo) {
            this.newsContentVideo = newsContentVideo;
        }

        public NewsContentAnswer getNewsContentAnswer() {
            return newsContentAnswer;
        }

        public NewsContentArticle getNewsContentArticle() {
            return newsContentArticle;
        }

        public NewsAuthor getNewsAuthor() {
            return newsAuthor;
        }

        /** Same news id, same item: lists merge pages and the cache without doubles. */
        @Override
        public boolean equals(Object o) {
            // instanceof also covers null and subclasses: null gives false, a subclass instance
            // with the same newsId gives true.
            return o instanceof DataBean && ((DataBean) o).newsId == newsId;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
            // does: newsId 5 gives 5, newsId 0x100000002 gives 1 ^ 2 = 3. Equal ids give equal
            // hashes, matching equals.
            return (int) (newsId ^ (newsId >>> 32));
        }

        /**
         * Image holder for the item's own images list; NewsContentAnswer declares its own
         * ImagesBean of the same shape, and the two types are not interchangeable.
         */
        public static class ImagesBean implements Serializable {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        public static class NewsContentPicturesBean implements Serializable {
            private String imageUrl;
            private String describe;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getDescribe() {
                return describe;
            }
        }

        public static class NewsContentVideo implements Serializable {
            private String fileUrl;
            private String coverImage;
            private long durationTime;
            /**
             * Boxed Double, so it can be null; unboxing it into a double without a check throws
             * NullPointerException.
             */
            private Double videoSize;
            private String authAccess;
            private String authAccessUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public long getDurationTime() {
                return durationTime;
            }

            public Double getVideoSize() {
                return videoSize;
            }

            public String getAuthAccess() {
                return authAccess;
            }

            public String getAuthAccessUrl() {
                return authAccessUrl;
            }
        }

        public static class NewsContentAnswer implements Serializable {
            private List<ImagesBean> images;

            public List<ImagesBean> getImages() {
                return images;
            }

            public static class ImagesBean implements Serializable {
                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }

        public static class NewsContentArticle implements Serializable {
            private String articleText;
            /**
             * getArticleImages returns the array itself, not a copy, and it may be null.
             */
            private String[] articleImages;

            public String getArticleText() {
                return articleText;
            }

            public String[] getArticleImages() {
                return articleImages;
            }
        }

        /**
         * Author shown with the item: avatar link and nickname, both returned as stored.
         */
        public static class NewsAuthor implements Serializable {
            private String avatarUrl;
            private String nickName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
