/*
 * Acts as a hand-built enum that maps integer codes to string names and BaseFragment subclasses.
 * Each instance adds itself to the shared static values list while the class initializes, so
 * fromInt and createFragment find a code by scanning that list in creation order. fromInt returns
 * the matching state or throws. createFragment reflectively builds a new fragment of the state's
 * class, and returns null when nothing matches or construction fails.
 */
package com.ralnevio.linchengguiyang.activity.fragment;

import com.ralnevio.linchengguiyang.base.BaseFragment;

import java.util.Vector;

/**
 *界面状态类
 */
public class FragmentState {

    // All states created so far, in creation order
    private static Vector<FragmentState> values = new Vector<FragmentState>();

    //首页
    public static final FragmentState HomeIndex = new FragmentState(0, "index_home",IndexHomeFragment.class);//首页
    /**
     * The codes are all distinct (0–3, 201–203, 805, 901–907). Both lookups stop at the first
     * match, so a duplicate code would make the later state unreachable.
     */
    public static final FragmentState FindIndex = new FragmentState(1, "index_find",IndexFindFragment.class);
    public static final FragmentState ForumIndex = new FragmentState(2, "index_forum",IndexForumFragment.class);
    public static final FragmentState MineIndex = new FragmentState(3, "index_mine",IndexMineFragment.class);


    //收藏
    public static final FragmentState collectForum = new FragmentState(901, "collect_forum",CollectBbsFragment.class);//我的收藏-论坛
    public static final FragmentState collectInfo = new FragmentState(902, "collect_info",CollectInfoFragment.class);
    public static final FragmentState collectShop = new FragmentState(903, "collect_shop",CollectGoodsFragment.class);
    public static final FragmentState collectShopstore = new FragmentState(904, "collect_shopstore",CollectShopFragment.class);//我的收藏-商铺
    public static final FragmentState collectYellow = new FragmentState(905, "collect_yellow",CollectYellowPageFragment.class);//我的收藏-黄页
    public static final FragmentState collectHouse = new FragmentState(906, "collect_house",CollectHouseFragment.class);
    public static final FragmentState collectUsed = new FragmentState(907, "collect_used",CollectUsedFragment.class);//我的收藏-旧货

   //优惠券
    public static final FragmentState couponMine = new FragmentState(805, "couon_mine",MineCouponFragment.class);//我的优惠券
    
    //发现
    public static final FragmentState FindCommondityIndex = new FragmentState(201, "find_commondity",FindCommodityFragment.class);
    public static final FragmentState FindMerchantIndex = new FragmentState(202, "find_merchant",FindMerchantFragment.class);
    public static final FragmentState FindRecommendIndex = new FragmentState(203, "find_recommend",FindRecommendFragment.class);


    private final int mValue ;
    private final String mStringValue;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it null.
     */
    private Class<? extends BaseFragment> mClazz;

    public final int value() {
        return mValue;
    }

    private FragmentState(int value, String stringValue) {
        this.mValue = value;
        values.addElement(this);
        mStringValue = stringValue;
    }

    /**
     * values is declared above the constants, and static fields initialize in textual order, so
     * the list exists before any constructor adds to it. If it were declared below the constants,
     * it would still be null during those calls.
     */
    private FragmentState(int value, String stringValue,Class<? extends BaseFragment> clazz) {
        this.mValue = value;
        values.addElement(this);
        mStringValue = stringValue;
        this.mClazz=clazz;
    }

    /**
     * Linear scan in creation order. For example, fromInt(902) returns collectInfo, while an
     * unregistered code such as 4 throws a RuntimeException whose message holds the code.
     */
    public static FragmentState fromInt(int value) {
        for( int i = 0; i < values.size(); i++ ) {
            FragmentState state = values.elementAt(i);
            if( state.mValue == value ) {
                return state;
            }
        }
        throw new RuntimeException("state not found [" + value + "]");
    }

    @Override
    public String toString() {
        return mStringValue;
    }

    public Class<? extends BaseFragment> getFragmentClass() {
        return mClazz;
    }
    
    
    /**
     * Scans like fromInt, but returns null instead of throwing for an unknown code. On a match it
     * calls the class's no-argument constructor reflectively, so every call yields a new fragment.
     */
    public static BaseFragment createFragment(int value){
        FragmentState state;
        for( int i = 0; i < values.size(); i++ ) {
            state = values.elementAt(i);
            if( state.mValue == value ) {
               try {
                Class<? extends BaseFragment> clazzClass=state.getFragmentClass();
                 String className=clazzClass.getName();
            	 BaseFragment mBaseFragment=(BaseFragment)Class.forName(className).newInstance();
            	 return mBaseFragment;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
            }
        }
         return null;
    }
    
    
    
}
