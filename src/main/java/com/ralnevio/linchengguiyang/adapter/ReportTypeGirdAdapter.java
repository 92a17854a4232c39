/*
 * A grid of report types, one check box per type, with single-choice selection. Clicking a box
 * checks each entity whose type equals the clicked one, unchecks the rest and redraws. The checked
 * state lives in the entities rather than the views, so redrawn or recycled cells read it back on
 * each bind.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.entity.ReportTypeEntity;

import java.util.List;

public class ReportTypeGirdAdapter extends OAdapter<ReportTypeEntity> {

	public  ReportTypeGirdAdapter (AbsListView view, List<ReportTypeEntity> mList) {
		super(view, mList, R.layout.csl_report_grid_item);
	}

	@Override
	public void convert(AdapterHolder helper, ReportTypeEntity item,
			boolean isScrolling) {
		
		CheckBox type = (CheckBox) helper.getView(R.id.reprot_gride_item_check_iv);
		type.setText(item.getTitle());
		// The check state is restored from the entity, because a recycled cell's box may still
		// hold another item's state.
		type.setChecked(item.isIscheck());
		// The entity goes into the tag so the listener can tell which item was clicked.
		type.setTag(item);
		type.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void onClick(View v) {

				ReportTypeEntity selentity = (ReportTypeEntity)v.getTag();
				List<ReportTypeEntity> reprots = (List<ReportTypeEntity>)getDatas();

				// single choice: only the clicked type stays checked
				for(ReportTypeEntity entity : reprots){
					// Every entity whose type matches the clicked one is checked, so entries that
					// share a type are checked together.
					if(selentity.getType() == entity.getType()){
						entity.setIscheck(true);
					}else{
						entity.setIscheck(false);
					}
				}

				// Redraws so that each cell's check box is reset from its entity's flag.
				notifyDataSetChanged();
			}
		});
	}
	
	

}
