/*
 * Maps the upgrade-check response: data holds a list with one entry per product, giving its
 * current version, model, an optional upgrade package (id and target firmware version) and that
 * package's description. Callers should read pkg first, because a null pkg means there is no
 * upgrade.
 */
package com.ixreza.treeow_home.common.bean.firmware;

import java.util.List;

/**
 * 固件升级包检测（ota/package/checkUpgrade）
 */
public class FirmwareUpgradePackBean {
    private DataChild data;

    public DataChild getData() {
        return data;
    }

    public static class DataChild {
        /**
         * Null if the response has no list, so check it before iterating.
         */
        private List<ListChild> list;

        public List<ListChild> getList() {
            return list;
        }

        public static class ListChild {
            private String version;//当前版本
            private String productModel;
            private PkgChild pkg;//可升级包，为空时无需升级
            private PkgDescChild pkgDesc;

            public String getVersion() {
                return version;
            }

            public String getProductModel() {
                return productModel;
            }

            public PkgChild getPkg() {
                return pkg;
            }

            public PkgDescChild getPkgDesc() {
                return pkgDesc;
            }

            public static class PkgChild {
                /**
                 * Primitive int, so a missing id reads as 0 rather than null.
                 */
                private int id;
                private String firmwareVersion;

                public int getId() {
                    return id;
                }

                public String getFirmwareVersion() {
                    return firmwareVersion;
                }
            }

            public static class PkgDescChild {
                private String packageDesc;

                public String getPackageDesc() {
                    return packageDesc;
                }
            }
        }
    }
}
