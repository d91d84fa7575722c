/*
 * Turns a requested assistant activity class name and caller extras into a launch route: the
 * activity to start plus a read-only extras map. Six known targets are redirected to the start
 * activity with a jumpPage extra naming the page, and other names launch directly. Every route
 * carries returnToCallerOnBack set to true.
 */
package com.tortelin.trainer.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AssistantRouteResolver {
    public static final String ASSISTANT_PACKAGE_NAME = "com.tortelin.trainer.assistant";
    public static final String START_ACTIVITY_CLASS_NAME = "com.tortelin.trainer.assistant.ui.StartActivity";
    public static final String EXTRA_JUMP_PAGE = "jumpPage";
    public static final String EXTRA_RETURN_TO_CALLER_ON_BACK = "returnToCallerOnBack";

    /**
     * Maps fully qualified target class names to the short page names sent as jumpPage; fixed once
     * the class is initialised.
     */
    private static final Map<String, String> TARGET_TO_JUMP_PAGE;

    static {
        Map<String, String> mapping = new HashMap<>();
        mapping.put("com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity",
                "ScheduleDetailActivity");
        mapping.put("com.tortelin.trainer.assistant.ui.train.TrainHistoryActivity",
                "TrainHistoryActivity");
        mapping.put("com.tortelin.trainer.assistant.ui.questionnaire.QuestionnaireIndexActivity",
                "QuestionnaireIndexActivity");
        mapping.put("com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity",
                "BodyCheckIndexActivity");
        mapping.put("com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity",
                "TraineeDetailActivity");
        mapping.put("com.tortelin.trainer.assistant.ui.train.TrainIndexActivity",
                "TrainIndexActivity");
        TARGET_TO_JUMP_PAGE = Collections.unmodifiableMap(mapping);
    }

    private AssistantRouteResolver() {
    }

    public static Route resolve(String targetClassName, Map<String, Object> sourceExtras) {
        // Copies into a fresh map so the caller's map is never changed; null extras yield only the
        // keys added below.
        Map<String, Object> extras = new HashMap<>();
        if (sourceExtras != null) {
            extras.putAll(sourceExtras);
        }
        // Put after the copy, so it overrides any caller-supplied value for this key.
        extras.put(EXTRA_RETURN_TO_CALLER_ON_BACK, Boolean.TRUE);
        String jumpPage = TARGET_TO_JUMP_PAGE.get(targetClassName);
        if (jumpPage != null) {
            // Targets with a jump page are launched through the start activity
            extras.put(EXTRA_JUMP_PAGE, jumpPage);
            // For example, TrainIndexActivity resolves to StartActivity with jumpPage
            // "TrainIndexActivity", replacing any jumpPage the caller passed.
            return new Route(START_ACTIVITY_CLASS_NAME, extras);
        }
        // Unmapped names, null included, are launched as given.
        return new Route(targetClassName, extras);
    }

    public static final class Route {
        private final String launchActivityClassName;
        private final Map<String, Object> extras;

        Route(String launchActivityClassName, Map<String, Object> extras) {
            this.launchActivityClassName = launchActivityClassName;
            // Copied and wrapped read-only, so later changes to the passed map never reach the
            // route.
            this.extras = Collections.unmodifiableMap(new HashMap<>(extras));
        }

        public String getLaunchActivityClassName() {
            return launchActivityClassName;
        }

        public Map<String, Object> getExtras() {
            return extras;
        }
    }
}
