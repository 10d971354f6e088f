/*
 * Lists the event kinds that an EventMessage carries in its code field.
 */
package com.rentalio.ywyd.core.manager;

public enum EventMessageCode {

    CHOOSE_STUDENT,
    CHOOSE_CLASS,
    REFRESH_TASK,
    REFRESH_GRAPHIC_PARAGRAPH,
    REFRESH_PREVIEW_CALENDAR,
    REFRESH_COMMENT,
    REFRESH_CHAPTER_LIST,
    REFRESH_CREATE_CLOCK_IN_TASK

}
