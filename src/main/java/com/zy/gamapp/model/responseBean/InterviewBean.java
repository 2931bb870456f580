/*
 * Both classes implement Serializable, so interview entries can be written with Java
 * serialization. The outer class has no fields and only holds the nested question-and-answer type.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

/** The profile's interview: questions the user answered. */
public class InterviewBean implements Serializable {

    /** One answered question. */
    public static class Interview implements Serializable {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
