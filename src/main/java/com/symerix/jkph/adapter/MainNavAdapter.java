/*
 * Supplies rows for a navigation list backed by a list of MainNavInfo items. Each row shows the
 * item's own name. When that name is null or empty, positions 0 to 3 fall back to a fixed label.
 * Each of those positions also has its own icon. The row at selectedPosition gets green text and
 * the pressed icon variant, and every other row gets gray text and the plain icon. Positions past
 * 3 show only the item's own name and get no icon.
 */
package com.symerix.jkph.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerix.jkph.R;
import com.symerix.jkph.entity.MainNavInfo;

import java.util.ArrayList;

public class MainNavAdapter extends BaseAdapter {
	private Context context;
	private ArrayList navInfos;
	private LayoutInflater inflater;
	
	/**
	 * Index of the row drawn as selected; it starts at the first entry.
	 */
	private int selectedPosition = 0;  
	
	
	/**
	 * Only stores the index, so rows change on their next getView call and the list must be
	 * redrawn to show the new selection.
	 */
	public void setSelectedPosition(int position) {  
        selectedPosition = position;  
    }  
	
	public MainNavAdapter(Context context, ArrayList navInfos) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.navInfos = navInfos;
	}
	
	public int getCount() {
		return this.navInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return this.navInfos.get(position);   
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Each call inflates a new row and looks up its two views.
		View v = inflater.inflate(R.layout.activity_main_nav_item, null);  
		TextView navName = ((TextView) v.findViewById(R.id.main_nav_name));  
		ImageView navImage = ((ImageView) v.findViewById(R.id.main_nav_icon));  
		MainNavInfo info = (MainNavInfo)this.navInfos.get(position);
		String name = info.getNavName();
		
		// A non-empty item name wins over the per-position fallback; for example, position 2 with
		// name "" falls back to the third label.
		if(name!=null&&name.length()>0)
			navName.setText(name);
		else if(position==0)
			navName.setText("主页");
		else if(position==1)
			navName.setText("9块9包邮");
		else if(position==2)
			navName.setText("个人中心");
		else if(position==3)
			navName.setText("意见反馈");
		
		if(selectedPosition==position) {
			navName.setTextColor(context.getResources().getColor(R.color.my_green_text));
	        
	        if(position==0) 
	        	navImage.setImageResource(R.drawable.main_home_down);   
	        else if(position==1) 
	        	navImage.setImageResource(R.drawable.main_sales_down);
	        else if(position==2)
	        	navImage.setImageResource(R.drawable.main_center_down);
	        else if(position==3)
	        	navImage.setImageResource(R.drawable.main_feedback_down);
		}
		else {
	        navName.setTextColor(Color.GRAY);
	        if(position==0) 
	        	navImage.setImageResource(R.drawable.main_home); 
	        else if(position==1) 
	        	navImage.setImageResource(R.drawable.main_sales);
	        else if(position==2)
	        	navImage.setImageResource(R.drawable.main_center);
	        else if(position==3)
	        	navImage.setImageResource(R.drawable.main_feedback);
		}
		
		return v;
	}

	
}
