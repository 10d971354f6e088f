/*
 * Converts the task mode and task type enums to the int codes kept in the database columns, and
 * back. Unknown values in either direction fall back to a default, so every input gives a valid
 * result.
 */
package com.rentalio.ywyd.module.renwu.utils;

import com.rentalio.ywyd.module.renwu.bean.TaskModeEnum;
import com.rentalio.ywyd.module.renwu.bean.TaskTypeEnum;

public class CovertUtils {


    /**
     * CLASSROOM_TASK gives 1 and CLOCK_IN_TASK gives 2. Any other value, including null, gives 1.
     */
    public static int taskModeToInt(TaskModeEnum taskModeEnum) {
        if (taskModeEnum == TaskModeEnum.CLASSROOM_TASK) {
            return 1;
        } else if (taskModeEnum == TaskModeEnum.CLOCK_IN_TASK) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Any code other than 1 or 2, such as 0, reads back as CLOCK_IN_TASK. Converting it again with
     * taskModeToInt then gives 2.
     */
    public static TaskModeEnum intToTaskMode(int taskMode) {
        if (taskMode == 1) {
            return TaskModeEnum.CLASSROOM_TASK ;
        } else if (taskMode == 2) {
            return TaskModeEnum.CLOCK_IN_TASK;
        } else {
            return TaskModeEnum.CLOCK_IN_TASK;
        }
    }

    /**
     * LISTEN gives 1, READ gives 2 and RECORD gives 3. Anything else, including null, gives 1.
     */
    public static int taskTypeToInt(TaskTypeEnum taskTypeEnum) {
        if (taskTypeEnum == TaskTypeEnum.LISTEN) {
            return 1;
        } else if (taskTypeEnum == TaskTypeEnum.READ) {
            return 2;
        } else if (taskTypeEnum == TaskTypeEnum.RECORD) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Codes outside 1 to 3 become LISTEN, which converts back to 1.
     */
    public static TaskTypeEnum intToTaskType(int taskType) {
        if (taskType == 1) {
            return TaskTypeEnum.LISTEN;
        } else if (taskType == 2) {
            return TaskTypeEnum.READ;
        } else if (taskType == 3) {
            return TaskTypeEnum.RECORD;
        } else {
            return TaskTypeEnum.LISTEN;
        }
    }
}
