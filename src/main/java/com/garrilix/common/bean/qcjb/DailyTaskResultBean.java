/*
 * Holds the daily withdraw tasks' answer: Result carries two Task entries, zqrwtx and xjdrwtx,
 * read only through getters. Task's fields are primitive, so a key the JSON leaves out reads as 0
 * or false, while a missing Task is null.
 */
package com.garrilix.common.bean.qcjb;

/** The daily withdraw tasks: each one's progress, and whether its withdraw was taken. */
public class DailyTaskResultBean {
    public static class Result {
        private Task zqrwtx;
        private Task xjdrwtx;

        public Task getZqrwtx() {
            return zqrwtx;
        }

        public Task getXjdrwtx() {
            return xjdrwtx;
        }

        public static class Task {
            private int finish_num;
            private int need_num;
            private boolean is_tx;

            public int getFinish_num() {
                return finish_num;
            }

            public int getNeed_num() {
                return need_num;
            }

            public boolean is_tx() {
                return is_tx;
            }
        }
    }
}
