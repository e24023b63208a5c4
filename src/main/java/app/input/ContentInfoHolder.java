/*
 * Carries committed input content, as a ScheduleSeeder, to a CommitContentListener.
 */
package app.input;

import app.data.ScheduleSeeder;

public final class ContentInfoHolder {
    public final ScheduleSeeder info;

    public ContentInfoHolder(ScheduleSeeder info) {
        this.info = info;
    }
}
