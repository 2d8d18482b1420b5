package sun.brasavel.setting.viewpager.viewmodel;

/**
 *  一个占位的Item类
 *
 */
public class ItemVM extends BaseVM {

}
