/*
 * A write-only outgoing record of an answer string, a user_answer integer and a question_id. Under
 * field-name serialization, the snake_case names become the keys.
 */
package com.rentalio.ywyd.module.dengji.bean;

public class UserAnswerBean {

    private String answer;
    private int user_answer;
    private int question_id;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setUser_answer(int user_answer) {
        this.user_answer = user_answer;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }
}
