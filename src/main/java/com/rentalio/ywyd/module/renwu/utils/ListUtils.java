/*
 * Splits a list of task rows into consecutive groups of a fixed size, keeping their order, with a
 * shorter last group when the size does not divide evenly.
 */
package com.rentalio.ywyd.module.renwu.utils;

import com.rentalio.ywyd.db.TaskBeanDb;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * 将list按每组num个元素分成多个小list
     */
    public static List<List<TaskBeanDb>> splitList(List<TaskBeanDb> list, int num) {

        int i = 0;//当前小集合中的元素数
        List<List<TaskBeanDb>> groups = new ArrayList<List<TaskBeanDb>>();//定义集合

        List<TaskBeanDb> group = new ArrayList<TaskBeanDb>();//定义小集合
        // Trace with 5 items and num 2: groups become [a,b], [c,d], [e]. With 4 items, the
        // last-index check adds [c,d] and breaks before the i == num check, so no group is added
        // twice. An empty list or num of 0 or less gives no groups.
        for (int j = 0; j < list.size(); j++) {
            TaskBeanDb taskBeanDb = list.get(j);
            if (i < num) {
                group.add(taskBeanDb);
                i++;
                if (j == list.size() - 1) {
                    groups.add(group);
                    break;
                }
                if (i == num) {
                    groups.add(group);
                    group = new ArrayList<TaskBeanDb>();
                    i = 0;
                }
            }
        }
        return groups;
    }
}
