/*
 * Maps an hourly forecast response, mirroring the JSON path result.hourly with temperature,
 * humidity and air_quality lists. Hourly entries use datetime and value where the daily classes
 * use date and avg. Otherwise the shape matches, including the nested object for AQI.
 */
package com.ixreza.treeow_home.common.bean;

import java.util.List;

/**
 * 彩云天气 v2.6 小时级预报（hourly）
 */
public class WeatherHourDataBean {
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private HourlyDTO hourly;

        public HourlyDTO getHourly() {
            return hourly;
        }

        public static class HourlyDTO {
            private List<TemperatureDTO> temperature;
            private List<HumidityDTO> humidity;
            /**
             * The underscore matches the JSON key air_quality, and the getter keeps the same
             * spelling.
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
                private String datetime;
                /**
                 * Boxed, so an hour with no value reads as null; unboxing it without a check
                 * throws NullPointerException.
                 */
                private Double value;

                public String getDatetime() {
                    return datetime;
                }

                public Double getValue() {
                    return value;
                }
            }

            public static class HumidityDTO {
                private String datetime;
                /**
                 * Example: 0.42 stands for 42 percent.
                 */
                private Double value;//0-1

                public String getDatetime() {
                    return datetime;
                }

                public Double getValue() {
                    return value;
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
                    private String datetime;
                    /**
                     * An object, not a number: the AQI reading for this hour is reached through
                     * getValue().getChn().
                     */
                    private ValueDTO value;

                    public String getDatetime() {
                        return datetime;
                    }

                    public ValueDTO getValue() {
                        return value;
                    }

                    public static class ValueDTO {
                        private Double chn;

                        public Double getChn() {
                            return chn;
                        }
                    }
                }

                public static class Pm25DTO {
                    private String datetime;
                    private Double value;

                    public String getDatetime() {
                        return datetime;
                    }

                    public Double getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
