package com.tencent.qcloud.tim.uikit.component.face;

import java.util.List;

/** The emoticon packages of the chat input, as the server offers them: each a name, a cover and its emoticons. */
public class EmoticonPackget {
    public List<Pack> packages;

    public static class Pack {
        public int id;
        public String name;
        public String cover;
        public List<Emoticon> emoticons;
    }

    /** One emoticon: a picture (url, size in px) under a name; chat sends it as its JSON. */
    public static class Emoticon {
        public int id;
        public String name;
        public String url;
        public int width;
        public int height;
    }
}
