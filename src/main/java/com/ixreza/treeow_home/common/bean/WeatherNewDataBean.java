/*
 * Holds the realtime weather response as a tree of nested read-only objects: the top level carries
 * the server time and a result, the result carries the realtime reading, and that reading carries
 * temperature, humidity, sky code and air quality with its index and description. Nothing in these
 * classes sets a field, so each value is whatever the response put there, and any member missing
 * from it stays null.
 */
package com.ixreza.treeow_home.common.bean;

/**
 * 彩云天气 v2.6 实时天气（realtime）
 */
public class WeatherNewDataBean {
    /**
     * Boxed Integer, so an absent value stays null instead of 0; unboxing it without a null check
     * throws NullPointerException.
     */
    private Integer server_time;
    private ResultDTO result;

    public Integer getServer_time() {
        return server_time;
    }

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private RealtimeDTO realtime;

        public RealtimeDTO getRealtime() {
            return realtime;
        }

        public static class RealtimeDTO {
            /**
             * Double rather than double, so a reading missing from the response is null; check
             * before unboxing.
             */
            private Double temperature;
            private Double humidity;//0-1
            private String skycon;//天气代码 "CLEAR_DAY"
            private AirQualityDTO air_quality;

            public Double getTemperature() {
                return temperature;
            }

            public Double getHumidity() {
                return humidity;
            }

            public String getSkycon() {
                return skycon;
            }

            public AirQualityDTO getAir_quality() {
                return air_quality;
            }

            /**
             * The pollutant values are Integer except co, which is Double and so can hold a
             * fractional value.
             */
            public static class AirQualityDTO {
                private Integer pm25;
                private Integer pm10;
                private Integer o3;
                private Integer so2;
                private Integer no2;
                private Double co;
                private AqiDTO aqi;
                private DescriptionDTO description;

                public Integer getPm25() {
                    return pm25;
                }

                public Integer getPm10() {
                    return pm10;
                }

                public Integer getO3() {
                    return o3;
                }

                public Integer getSo2() {
                    return so2;
                }

                public Integer getNo2() {
                    return no2;
                }

                public Double getCo() {
                    return co;
                }

                public AqiDTO getAqi() {
                    return aqi;
                }

                public DescriptionDTO getDescription() {
                    return description;
                }

                /**
                 * Only the chn member of the index has a field here.
                 */
                public static class AqiDTO {
                    private Integer chn;

                    public Integer getChn() {
                        return chn;
                    }
                }

                public static class DescriptionDTO {
                    private String chn;

                    public String getChn() {
                        return chn;
                    }
                }
            }
        }
    }
}
