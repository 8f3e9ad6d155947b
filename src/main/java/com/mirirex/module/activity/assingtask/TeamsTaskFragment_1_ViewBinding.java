/*
 * Butter Knife binding for TeamsTaskFragment_1 whose constructor looks up the required
 * calendarView in the source view by id and type without assigning it to the target; unbind has no
 * effect.
 */
package com.mirirex.module.activity.assingtask;

import android.annotation.SuppressLint;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirirex.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class TeamsTaskFragment_1_ViewBinding implements Unbinder {

  @SuppressLint("ClickableViewAccessibility")
  public TeamsTaskFragment_1_ViewBinding(TeamsTaskFragment_1 target, View source) {

    HorizontalCalendarView calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", HorizontalCalendarView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
