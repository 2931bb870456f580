package com.zy.gamapp.model.responseBean;

/** The VIP offer's privileges: each one's picture, name and description. */
public class VipResponse {

    public static class VipPrivilege {
        private String icon;
        private String name;
        private String description;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
