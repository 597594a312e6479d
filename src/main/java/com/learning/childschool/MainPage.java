/*
 * Home screen with an English panel and an Arabic panel. Each one opens or closes when its image
 * view is clicked or when its surrounding layout is touched. Opening shows the panel's frame,
 * moves the image by the frame's width and fills a three-item menu list. Closing hides the frame
 * and moves the image back. Picking a list item either swaps the fragment in content_frame or
 * starts Arab_song with a WHO extra.
 */
package com.learning.childschool;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

@SuppressLint("NewApi") public class MainPage extends Fragment {
	View rootView,ArabImgView,EngImgView,realArab,realEng,Eng_Frame,Arab_Frame;
	ListView EngList,ArabList;
	/**
	 * True means the panel is closed and the next tap opens it; the click and touch listeners
	 * share these flags, so either one toggles the same state.
	 */
	boolean EngClicked=true,ArabClicked=true;
	int x,y;Button en,ar;
	
	@Override
	public View onCreateView (LayoutInflater inflater,ViewGroup container,
			Bundle savedInstanceState) 
	{
		rootView = inflater.inflate(R.layout.main_page, container, false);
		initialize();
		// Runs before the first layout, when getWidth still returns 0, so the Arabic image starts
		// with a left margin of 0.
		setFirstLayoutParameter(true,true);
		
		
		EngImgView.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi") public void onClick(View v) {
				if(EngClicked){
					setsecondLayoutparameter(false,true);
					setEnglishList();
				EngClicked=false;
				}else{
					setFirstLayoutParameter(false, true);
				EngClicked=true;
				}
			}
		});
		
		ArabImgView.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("NewApi") public void onClick(View v) {
				if(ArabClicked){
					setsecondLayoutparameter(true,false);
					setArabicList();
				ArabClicked=false;
				}else{
					setFirstLayoutParameter(true,false);
				ArabClicked=true;
				
				}
				
			}
		});
		
		
		realArab.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View arg0, MotionEvent event) {
		          // Masking with ACTION_MASK removes the pointer index bits; a second finger then
		          // reports ACTION_POINTER_DOWN and does not toggle, so only the first down of a
		          // gesture flips the panel.
		          int eventaction = event.getAction() & MotionEvent.ACTION_MASK;		 
                   switch(eventaction){
					case MotionEvent.ACTION_DOWN:
						if(ArabClicked){
							setsecondLayoutparameter(true,false);
							setArabicList();
							
								ArabClicked=false;
								}else{
								setFirstLayoutParameter(true,false);
								ArabClicked=true;
								}
						
						break;

						default : break;
						
						}
				// Returning false does not consume the event, so the view's own touch handling
				// still runs after this toggle.
				return false;
			}
		});
		
		
		realEng.setOnTouchListener(new View.OnTouchListener() {
			
			
			
			public boolean onTouch(View arg0, MotionEvent event) {
				
                  int eventaction = event.getAction() & MotionEvent.ACTION_MASK;		 
				
                   switch(eventaction){
					case MotionEvent.ACTION_DOWN:
						if(EngClicked){
							setsecondLayoutparameter(false,true);
							setEnglishList();
							EngClicked=false;
							}else{
								setFirstLayoutParameter(false, true);
							EngClicked=true;
							}
						
						break;

						default : break;
						
						}
				return false;
			}
		});
		
			
		 return rootView;
		}
	
	private void initialize(){
		// Key ishome gets Home here; EnglishLet passes English under the same key.
		Main.getInstance().sharedPreferancesCreator(getActivity(), "ishome", "Home");
		EngList = rootView.findViewById(R.id.listView1);
		ArabList= rootView.findViewById(R.id.arablistView);
		Eng_Frame = rootView.findViewById(R.id.viewframe);
		Arab_Frame= rootView.findViewById(R.id.arabviewframe);
		EngImgView=rootView.findViewById(R.id.viewimg);
		ArabImgView = rootView.findViewById(R.id.arabviewimg);
		realArab=rootView.findViewById(R.id.LinearLayout2);
		realEng = rootView.findViewById(R.id.Linre);
		// Both frames start hidden; a panel opens only through the listeners.
		Eng_Frame.setVisibility(View.INVISIBLE);
		Arab_Frame.setVisibility(View.INVISIBLE);
	}
	
	
	/**
	 * Closes the panels selected by the flags using new 200x200 image params with top margin 50.
	 * The English frame becomes INVISIBLE and keeps its space. The Arabic frame becomes GONE, and
	 * the Arabic image's left margin is set to the width that frame reports.
	 */
	private void setFirstLayoutParameter(boolean arab,boolean english){
		RelativeLayout.LayoutParams layoutParamsArab =new RelativeLayout.LayoutParams(200, 200);
		RelativeLayout.LayoutParams layoutParamsEng =new RelativeLayout.LayoutParams(200, 200);
		if(english){
			Eng_Frame.setVisibility(View.INVISIBLE);
			 layoutParamsEng.leftMargin=0;
				layoutParamsEng.topMargin=50;
				EngImgView.setLayoutParams(layoutParamsEng);
		}
		if(arab)
		{
			Arab_Frame.setVisibility(View.GONE);
			
			layoutParamsArab.leftMargin=Arab_Frame.getWidth();
			layoutParamsArab.topMargin=50;
			ArabImgView.setLayoutParams(layoutParamsArab);
		}
	}
	/**
	 * Opens the panels selected by the flags. The frame becomes VISIBLE and the image is pushed
	 * aside by the frame's width, through leftMargin for English and rightMargin for Arabic.
	 * Because the params are new, any earlier margins are dropped.
	 */
	protected void setsecondLayoutparameter(boolean arab,boolean english) {
		RelativeLayout.LayoutParams layoutParamsArab =new RelativeLayout.LayoutParams(200, 200);
		RelativeLayout.LayoutParams layoutParamsEng =new RelativeLayout.LayoutParams(200, 200);
		if(english){
			Eng_Frame.setVisibility(View.VISIBLE);
			layoutParamsEng.leftMargin=Eng_Frame.getWidth();
			layoutParamsEng.topMargin=50;
			EngImgView.setLayoutParams(layoutParamsEng);
		}
		if(arab){
			Arab_Frame.setVisibility(View.VISIBLE);
			layoutParamsArab.rightMargin=Arab_Frame.getWidth();
			layoutParamsArab.topMargin=50;
			ArabImgView.setLayoutParams(layoutParamsArab);
		}
	}
	protected void setArabicList()
	{
		// The adapter is rebuilt each time the panel opens; its three entries become positions 0
		// to 2 in the switch below.
		String[]arr={getResources().getString(R.string.arablist_1),getResources().getString(R.string.arablist_2),
				getResources().getString(R.string.arablist_3)};
		ArabList.setAdapter(new ArrayAdapter(getActivity(),R.layout.text_righit,arr));
		ArabList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The adapter holds three items, so positions 0 to 2 cover every row and default
				// is never reached from this list.
				switch (position) {
				case 0:
					
					getFragmentManager().beginTransaction()
							.replace(R.id.content_frame, new Arabic()).commit();
					break;
				case 1:
					Intent in = new Intent(getActivity(),Arab_song.class);
					in.putExtra("WHO", "Arab");
					startActivity(in);
					break;
				case 2:
					getFragmentManager().beginTransaction()
							.replace(R.id.content_frame, new Training()).commit();
					
					break;
				
				default:
					break;
				}
				
			}
		});
	}
	protected void setEnglishList()
	{
		String[]arr={getResources().getString(R.string.englist_1),getResources().getString(R.string.englist_2),
				getResources().getString(R.string.englist_3)};
		EngList.setAdapter(new ArrayAdapter(getActivity(),R.layout.text_style,arr));
		EngList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				switch (position) {
				case 0:
					
					getFragmentManager().beginTransaction().replace(R.id.content_frame, new English()).commit();
					
					break;
				case 1:
					Intent in = new Intent(getActivity(),Arab_song.class);
					// Both panels start the same Arab_song activity; the only difference is the
					// WHO extra, Eng here and Arab in the Arabic list.
					in.putExtra("WHO", "Eng");
					startActivity(in);
					break;
				case 2:

					  getFragmentManager().beginTransaction().replace(R.id.content_frame, new TrainingEnglish()).commit();
					  
					break;
				default:
					break;
				}
				
			}
		});
	}


	@Override
	public void onStop() {
	
		super.onStop();
	}

}
