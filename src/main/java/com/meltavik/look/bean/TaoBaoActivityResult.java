package com.meltavik.look.bean;

/** Response of the Taobao activity request. */
public class TaoBaoActivityResult {
    private TaobaoInfo taobaoInfo;

    public TaobaoInfo getTaobaoInfo() {
        return taobaoInfo;
    }

    /** The Taobao command and its page. */
    public static class TaobaoInfo {
        private String command;
        private String url;

        public String getCommand() {
            return command;
        }

        public String getUrl() {
            return url;
        }
    }
}
