/*
 * Runs a task that calls TaskManager's static prepare step, then passes the inherited data to
 * process.
 */
package com.igexin.push.core.task;

import com.igexin.push.base.BaseTask;

public final class SubTask extends BaseTask {
  final TaskManager outer;

  public SubTask(TaskManager owner) {
    outer = owner;
  }

  @Override // com.igexin.push.base.BaseTask
  public final void execute() throws Exception {
    TaskManager.prepare();
    TaskManager.process(data);
  }
}
