/*
 * Creates four schedulers from SchedulerSpec values during class initialization, in a fixed order.
 * Only those built from specs 1 and 2 are kept, as PRIMARY and SECONDARY.
 */
package app.core;

public abstract class CompositionDefaults {
  public static final Scheduler PRIMARY;
  public static final Scheduler SECONDARY;
  public CompositionDefaults() {}
  static {
    SchedulerSpec schedulerSpec1 = new SchedulerSpec(4);
    SchedulerFactory.create(schedulerSpec1);
    SchedulerSpec schedulerSpec2 = new SchedulerSpec(1);
    PRIMARY = SchedulerFactory.create(schedulerSpec2);
    SchedulerSpec schedulerSpec3 = new SchedulerSpec(2);
    SECONDARY = SchedulerFactory.create(schedulerSpec3);
    int baseValue = BaseConstants.VALUE;
    SchedulerSpec schedulerSpec4 = new SchedulerSpec(3);
    SchedulerFactory.create(schedulerSpec4);
  }
}
