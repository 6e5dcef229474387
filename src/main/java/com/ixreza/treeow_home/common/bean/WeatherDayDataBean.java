/*
 * Maps a daily forecast response through nested classes that mirror the JSON path result.daily.
 * Under that path, temperature, humidity and air_quality each hold a list of per-day entries.
 * Numbers are boxed Double, so a missing value reads as null rather than 0 and needs a null check
 * before unboxing.
 */
package com.ixreza.treeow_home.common.bean;

import java.util.List;

/**
 * 彩云天气 v2.6 天级预报（daily）
 */
public class WeatherDayDataBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private DailyDTO daily;

        public DailyDTO getDaily() {
            return daily;
        }

        public static class DailyDTO {
            private List<TemperatureDTO> temperature;
            private List<HumidityDTO> humidity;
            /**
             * Named with an underscore to match the JSON key air_quality, and the getter keeps the
             * same spelling.
             */
            private AirQualityDTO air_quality;

            public List<TemperatureDTO> getTemperature() {
                return temperature;
            }

            public List<HumidityDTO> getHumidity() {
                return humidity;
            }

            public AirQualityDTO getAir_quality() {
                return air_quality;
            }

            public static class TemperatureDTO {
                private String date;
                /**
                 * The daily average, tied to the date string of the same entry.
                 */
                private Double avg;

                public String getDate() {
                    return date;
                }

                public Double getAvg() {
                    return avg;
                }
            }

            public static class HumidityDTO {
                private String date;
                /**
                 * Example: 0.65 stands for 65 percent.
                 */
                private Double avg;//0-1

                public String getDate() {
                    return date;
                }

                public Double getAvg() {
                    return avg;
                }
            }

            public static class AirQualityDTO {
                private List<AqiDTO> aqi;
                private List<Pm25DTO> pm25;

                public List<AqiDTO> getAqi() {
                    return aqi;
                }

                public List<Pm25DTO> getPm25() {
                    return pm25;
                }

                public static class AqiDTO {
                    private String date;
                    /**
                     * Unlike pm25, the AQI average is an object rather than a number; the reading
                     * is reached through getAvg().getChn().
                     */
                    private AvgDTO avg;

                    public String getDate() {
                        return date;
                    }

                    public AvgDTO getAvg() {
                        return avg;
                    }

                    public static class AvgDTO {
                        private Double chn;

                        public Double getChn() {
                            return chn;
                        }
                    }
                }

                public static class Pm25DTO {
                    private String date;
                    private Double avg;

                    public String getDate() {
                        return date;
                    }

                    public Double getAvg() {
                        return avg;
                    }
                }
            }
        }
    }
}
