package com.zy.gamapp.model.responseBean;

/** The map service's IP location answer: status 0 on success, the ip and its city. */
public class LocationResponse {
    private int status;
    private Result result;

    public int getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String ip;
        private AdInfo ad_info;

        public String getIp() {
            return ip;
        }

        public AdInfo getAd_info() {
            return ad_info;
        }
    }

    public static class AdInfo {
        private String city;

        public String getCity() {
            return city;
        }
    }
}
