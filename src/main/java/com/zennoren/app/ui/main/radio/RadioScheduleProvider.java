/*
 * Abstracts the source of radio schedule lists as an Observable, so callers need not know how they
 * are fetched.
 */
package com.zennoren.app.ui.main.radio;

import com.zennoren.app.feature.content.model.json.BasicRadioSchedule;

import java.util.List;

import rx.Observable;

public interface RadioScheduleProvider {

   Observable<List<BasicRadioSchedule>> getRadioSchedules();
}
