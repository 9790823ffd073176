/*
 * Builds and caches a fixed, in-memory catalog of beauty categories, where each category holds
 * items with numeric ids, display names and optional group labels. All data comes from hard-coded
 * tables in this class. A single shared CategoryCatalog is reached through getInstance. Each
 * lookup method first fills the categories list through loadCategories if it is still empty, so
 * callers need no setup call. loadCategories calls buildItems for each category type, and
 * buildItems calls createItem for each id, stamping each item with the type it was built for.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the catalog state. The list is built lazily on the first lookup and rebuilt in place
 * whenever loadCategories runs again.
 */
public class CategoryCatalog {
    /**
     * Membership table for isBaseId. It mixes small values with 5005, which is also an item id in
     * createItem.
     */
    public static final int[] baseIds = {2, 6, 3, 5, 4, 5005};
    /**
     * Declared volatile so that a thread reading a non-null instance outside the lock in
     * getInstance sees a fully constructed object, which the double-checked locking depends on.
     */
    public static volatile CategoryCatalog instance;
    /**
     * Membership table for isFeatureId. It holds ids from both the 5000 and 7000 item ranges, for
     * example 5011 and 7004.
     */
    public static final int[] featureIds = {7004, 5014, 5011, 5013, 5015, 5009, 5007, 5008};
    /**
     * Filled by loadCategories with one BeautyConfig for each type from 1 to 10, in that order, so
     * after a load the entry at index i has id i + 1. getCategories hands out this same list
     * object, so changes callers make to it show up in later lookups.
     */
    public List<BeautyConfig> categories = new ArrayList();

    /**
     * The first null check skips locking once the instance is set. The second check, inside the
     * lock, keeps two racing threads from both constructing an instance.
     */
    public static CategoryCatalog getInstance() {
        if (instance == null) {
            synchronized (CategoryCatalog.class) {
                if (instance == null) {
                    instance = new CategoryCatalog();
                }
            }
        }
        return instance;
    }

    /**
     * Scans featureIds and returns true on the first match, or false if none of the eight entries
     * equals id. It is static and does not load the catalog.
     */
    public static boolean isFeatureId(int id) {
        for (int fid : featureIds) {
            if (id == fid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same linear scan as isFeatureId but over baseIds. For example, 5005 and 5 both give true,
     * while 1 gives false.
     */
    public static boolean isBaseId(int id) {
        for (int bid : baseIds) {
            if (id == bid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the category whose id equals id, or null when none matches, for example for 0 or 11
     * after a normal load.
     */
    public BeautyConfig findCategory(int id) {
        // An empty list means nothing has been loaded yet. Without this load the loop below would
        // always return null.
        if (this.categories.size() == 0) {
            loadCategories();
        }
        // The first match wins. loadCategories gives each of the ten categories a distinct id, so
        // at most one can match.
        for (BeautyConfig category : this.categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    /**
     * Returns the live internal list rather than a copy, loading it first if it is empty.
     */
    public List<BeautyConfig> getCategories() {
        if (this.categories.size() == 0) {
            loadCategories();
        }
        return this.categories;
    }

    /**
     * Searches only the given category's items, not the whole catalog. The load check fills the
     * catalog but does not change the category passed in, which must not be null because its items
     * field is read directly.
     */
    public BeautyItem findItem(int id, BeautyConfig category) {
        if (this.categories.size() == 0) {
            loadCategories();
        }
        // Depends on category.items having been set. loadCategories sets it only for types 1 to 7,
        // so for types 8 to 10 the field holds whatever the BeautyConfig constructor left there.
        for (BeautyItem item : category.items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Clears the list and rebuilds all ten categories from the fixed tables. A second call
     * replaces the entries with new BeautyConfig objects, but the list object itself stays the
     * same.
     */
    public void loadCategories() {
        this.categories.clear();
        // This loop order fixes the list order, which is also the order getCategories returns.
        for (int type : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}) {
            BeautyConfig category = new BeautyConfig(0);
            category.id = type;
            // Types 1 to 7 get a name and an item list from buildItems. Types 8 to 10 get only a
            // name.
            switch (type) {
                case 1:
                    category.name = "一键美颜";
                    category.items = buildItems(type);
                    break;
                case 2:
                    category.name = "美肤";
                    category.items = buildItems(type);
                    break;
                case 3:
                    category.name = "精致五官";
                    category.items = buildItems(type);
                    break;
                case 4:
                    category.name = "美妆美发";
                    category.items = buildItems(type);
                    break;
                case 5:
                    category.name = "滤镜";
                    category.items = buildItems(type);
                    break;
                case 6:
                    category.name = "美体";
                    category.items = buildItems(type);
                    break;
                case 7:
                    category.name = "搞怪";
                    category.items = buildItems(type);
                    break;
                // No items are built for this type or the next two, so their items field keeps the
                // constructor's value.
                case 8:
                    category.name = "设置";
                    break;
                case 9:
                    category.name = "VIP";
                    break;
                case 10:
                    category.name = "我的";
                    break;
            }
            // Every value in the loop has a case, so each of the ten entries is named before it is
            // added.
            this.categories.add(category);
        }
    }

    /**
     * Makes one item and records categoryId as passed, not derived from the id. For example,
     * buildItems(3) calls createItem(5001, 3), so item 5001 belongs to category 3 even though its
     * id starts with 5.
     */
    public final BeautyItem createItem(int id, int categoryId) {
        BeautyItem item = new BeautyItem(0);
        item.id = id;
        item.categoryId = categoryId;
        // Ids with no case here keep the name the BeautyItem constructor gave them. buildItems
        // asks for several such ids: 4001 to 4013 and every id in the 8000 range.
        switch (id) {
            case 1001:
                item.name = "自然";
                break;
            case 1002:
                item.name = "牛奶";
                break;
            case 1003:
                item.name = "纯欲";
                break;
            case 1004:
                item.name = "馥郁";
                break;
            case 1005:
                item.name = "原生";
                break;
            case 1006:
                item.name = "盐系";
                break;
            case 1007:
                item.name = "质感";
                break;
            case 2001:
                item.name = "精细磨皮";
                break;
            case 2002:
                item.name = "美白";
                break;
            case 2003:
                item.name = "红润";
                break;
            case 2004:
                item.name = "亮眼";
                break;
            case 2005:
                item.name = "美牙";
                break;
            case 2006:
                item.name = "去黑眼圈";
                break;
            case 2007:
                item.name = "去法令纹";
                break;
            case 2008:
                item.name = "锐化";
                break;
            case 3001:
                item.name = "桃花";
                break;
            case 3002:
                item.name = "西柚";
                break;
            case 3003:
                item.name = "清透";
                break;
            case 3004:
                item.name = "男友";
                break;
            case 3005:
                item.name = "减龄";
                break;
            case 3006:
                item.name = "暖冬";
                break;
            case 3007:
                item.name = "红枫";
                break;
            case 3008:
                item.name = "ROSE";
                break;
            case 3009:
                item.name = "少女";
                break;
            case 3010:
                item.name = "紫韵";
                break;
            case 3011:
                item.name = "厌世猫";
                break;
            case 3012:
                item.name = "人鱼";
                break;
            case 3013:
                item.name = "初秋";
                break;
            case 3014:
                item.name = "千纸鹤";
                break;
            case 3015:
                item.name = "超模";
                break;
            case 3016:
                item.name = "雏菊";
                break;
            case 3017:
                item.name = "港风";
                break;
            case 3018:
                item.name = "性感";
                break;
            case 3019:
                item.name = "甜美";
                break;
            case 3020:
                item.name = "邻家";
                break;
            case 3021:
                item.name = "欧美";
                break;
            case 3022:
                item.name = "妩媚";
                break;
            case 5001:
                item.name = "瘦脸";
                break;
            case 5002:
                item.name = "V脸";
                break;
            case 5003:
                item.name = "窄脸";
                break;
            case 5004:
                item.name = "小脸";
                break;
            case 5005:
                item.name = "大眼";
                break;
            case 5006:
                item.name = "眼角";
                break;
            case 5007:
                item.name = "眼距";
                break;
            case 5008:
                item.name = "倾斜";
                break;
            case 5009:
                item.name = "长鼻";
                break;
            case 5010:
                item.name = "瘦鼻";
                break;
            case 5011:
                item.name = "大小";
                break;
            case 5012:
                item.name = "微笑嘴角";
                break;
            case 5013:
                item.name = "下巴";
                break;
            case 5014:
                item.name = "额头";
                break;
            case 5015:
                item.name = "人中";
                break;
            case 5016:
                item.name = "下颚";
                break;
            case 5017:
                item.name = "颧骨";
                break;
            case 6001:
                item.name = "自然";
                break;
            case 6002:
                item.name = "少女";
                break;
            case 6003:
                item.name = "甜美";
                break;
            case 6004:
                item.name = "白亮";
                break;
            case 6005:
                item.name = "质感";
                break;
            case 6006:
                item.name = "暖阳";
                break;
            case 6007:
                item.name = "冷淡";
                break;
            case 6008:
                item.name = "欧美";
                break;
            case 6009:
                item.name = "胶片";
                break;
            case 6010:
                item.name = "清透";
                break;
            case 6011:
                item.name = "水嫩";
                break;
            case 6012:
                item.name = "ins风";
                break;
            case 6013:
                item.name = "奶油";
                break;
            case 6014:
                item.name = "白皙";
                break;
            case 6015:
                item.name = "素肌";
                break;
            case 6016:
                item.name = "轻氧";
                break;
            case 6017:
                item.name = "清新";
                break;
            case 6018:
                item.name = "森";
                break;
            case 6019:
                item.name = "雪梨";
                break;
            case 6020:
                item.name = "圣代";
                break;
            case 6021:
                item.name = "初夏";
                break;
            case 6022:
                item.name = "心动";
                break;
            case 6023:
                item.name = "清逸";
                break;
            case 6024:
                item.name = "樱花";
                break;
            case 6025:
                item.name = "蜜柑";
                break;
            case 6026:
                item.name = "微光";
                break;
            case 6027:
                item.name = "缪斯";
                break;
            case 6028:
                item.name = "俏皮";
                break;
            case 6029:
                item.name = "青春";
                break;
            case 6030:
                item.name = "浪漫";
                break;
            case 6031:
                item.name = "初恋";
                break;
            case 6032:
                item.name = "哑灰";
                break;
            case 6033:
                item.name = "白茶";
                break;
            case 6034:
                item.name = "岩井";
                break;
            case 6035:
                item.name = "戴紫";
                break;
            case 6036:
                item.name = "淡奶";
                break;
            case 6037:
                item.name = "奶杏";
                break;
            case 6038:
                item.name = "磨砂";
                break;
            case 6039:
                item.name = "夏日";
                break;
            case 6040:
                item.name = "蔷薇";
                break;
            case 6041:
                item.name = "蓝调";
                break;
            case 6042:
                item.name = "星月夜";
                break;
            case 6043:
                item.name = "融雪";
                break;
            case 6044:
                item.name = "心海";
                break;
            case 6045:
                item.name = "薄荷";
                break;
            case 6046:
                item.name = "个性";
                break;
            case 6047:
                item.name = "Cherry";
                break;
            case 6048:
                item.name = "地中海";
                break;
            case 6049:
                item.name = "佛罗伦萨";
                break;
            case 6050:
                item.name = "粉红豹";
                break;
            case 6051:
                item.name = "莫斯科";
                break;
            case 6052:
                item.name = "碳酸";
                break;
            case 6053:
                item.name = "黑白卷";
                break;
            case 6054:
                item.name = "LOST";
                break;
            case 6055:
                item.name = "1998";
                break;
            case 7001:
                item.name = "瘦身";
                break;
            case 7002:
                item.name = "长腿";
                break;
            case 7003:
                item.name = "细腰";
                break;
            case 7004:
                item.name = "美肩";
                break;
            case 7005:
                item.name = "美臀";
                break;
            case 7006:
                item.name = "小头";
                break;
            case 7007:
                item.name = "廋腿";
                break;
        }
        // The item is returned whether or not its id matched a case, so createItem never returns
        // null.
        return item;
    }

    /**
     * Builds a fresh list for one category type on each call. The arrays below give the ids in
     * display order and, for most types, the group label each item gets. A type with no case, such
     * as 8, yields an empty list.
     */
    public final List<BeautyItem> buildItems(int categoryType) {
        List<BeautyItem> items = new ArrayList();
        switch (categoryType) {
            case 1:
                // Types 1, 2 and 6 set no group, so those items keep the group the constructor
                // gave them.
                for (int id : new int[]{1001, 1002, 1003, 1004, 1005, 1006, 1007}) {
                    items.add(createItem(id, categoryType));
                }
                break;
            case 2:
                for (int id2 : new int[]{2001, 2002, 2003, 2004, 2005, 2006, 2007}) {
                    items.add(createItem(id2, categoryType));
                }
                break;
            // Fifteen items from the 5000 range, split into five groups of 4, 4, 2, 2 and 3. 5016
            // and 5017 have names in createItem but are not listed here.
            case 3:
                for (int id3 : new int[]{5001, 5002, 5003, 5004}) {
                    BeautyItem item = createItem(id3, categoryType);
                    item.group = "脸型";
                    items.add(item);
                }
                for (int id4 : new int[]{5005, 5006, 5007, 5008}) {
                    BeautyItem item2 = createItem(id4, categoryType);
                    item2.group = "眼睛";
                    items.add(item2);
                }
                for (int id5 : new int[]{5009, 5010}) {
                    BeautyItem item3 = createItem(id5, categoryType);
                    item3.group = "鼻子";
                    items.add(item3);
                }
                for (int id6 : new int[]{5011, 5012}) {
                    BeautyItem item4 = createItem(id6, categoryType);
                    item4.group = "嘴巴";
                    items.add(item4);
                }
                for (int id7 : new int[]{5013, 5014, 5015}) {
                    BeautyItem item5 = createItem(id7, categoryType);
                    item5.group = "面部";
                    items.add(item5);
                }
                break;
            case 4:
                // Twenty-two makeup ids from 3001 to 3022 come first, then thirteen hair ids from
                // 4001 to 4013, giving 35 items. The hair ids have no name case in createItem.
                for (int id8 : new int[]{3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010, 3011, 3012, 3013, 3014, 3015, 3016, 3017, 3018, 3019, 3020, 3021, 3022}) {
                    BeautyItem item6 = createItem(id8, categoryType);
                    item6.group = "美妆";
                    items.add(item6);
                }
                for (int id9 : new int[]{4001, 4002, 4003, 4004, 4005, 4006, 4007, 4008, 4009, 4010, 4011, 4012, 4013}) {
                    BeautyItem item7 = createItem(id9, categoryType);
                    item7.group = "美发";
                    items.add(item7);
                }
                break;
            case 5:
                // Ten groups cover 6001 to 6055 in order, with sizes 9, 7, 3, 6, 6, 7, 1, 6, 7 and
                // 3, for 55 items in total. Each group's items come before the next group's in the
                // list.
                for (int id10 : new int[]{6001, 6002, 6003, 6004, 6005, 6006, 6007, 6008, 6009}) {
                    BeautyItem item8 = createItem(id10, categoryType);
                    item8.group = "爆款";
                    items.add(item8);
                }
                for (int id11 : new int[]{6010, 6011, 6012, 6013, 6014, 6015, 6016}) {
                    BeautyItem item9 = createItem(id11, categoryType);
                    item9.group = "自然";
                    items.add(item9);
                }
                for (int id12 : new int[]{6017, 6018, 6019}) {
                    BeautyItem item10 = createItem(id12, categoryType);
                    item10.group = "少女";
                    items.add(item10);
                }
                for (int id13 : new int[]{6020, 6021, 6022, 6023, 6024, 6025}) {
                    BeautyItem item11 = createItem(id13, categoryType);
                    item11.group = "甜美";
                    items.add(item11);
                }
                for (int id14 : new int[]{6026, 6027, 6028, 6029, 6030, 6031}) {
                    BeautyItem item12 = createItem(id14, categoryType);
                    item12.group = "元气";
                    items.add(item12);
                }
                for (int id15 : new int[]{6032, 6033, 6034, 6035, 6036, 6037, 6038}) {
                    BeautyItem item13 = createItem(id15, categoryType);
                    item13.group = "灰调";
                    items.add(item13);
                }
                for (int id16 : new int[]{6039}) {
                    BeautyItem item14 = createItem(id16, categoryType);
                    item14.group = "暖阳";
                    items.add(item14);
                }
                for (int id17 : new int[]{6040, 6041, 6042, 6043, 6044, 6045}) {
                    BeautyItem item15 = createItem(id17, categoryType);
                    item15.group = "冷淡";
                    items.add(item15);
                }
                for (int id18 : new int[]{6046, 6047, 6048, 6049, 6050, 6051, 6052}) {
                    BeautyItem item16 = createItem(id18, categoryType);
                    item16.group = "欧美";
                    items.add(item16);
                }
                for (int id19 : new int[]{6053, 6054, 6055}) {
                    BeautyItem item17 = createItem(id19, categoryType);
                    item17.group = "轻胶片";
                    items.add(item17);
                }
                break;
            // Seven items, 7001 to 7007, with no group label.
            case 6:
                for (int id20 : new int[]{7001, 7002, 7003, 7004, 7005, 7006, 7007}) {
                    items.add(createItem(id20, categoryType));
                }
                break;
            case 7:
                // The list keeps the array order, which for this first group is not numeric: 8006
                // comes first and 8001 appears near the end.
                for (int id21 : new int[]{8006, 8007, 8008, 8013, 8014, 8015, 8016, 8009, 8010, 8011, 8012, 8004, 8005, 8001, 8002, 8003}) {
                    BeautyItem item18 = createItem(id21, categoryType);
                    item18.group = "面具";
                    items.add(item18);
                }
                // The three groups in this type hold 16, 10 and 16 ids, 42 items in all.
                for (int id22 : new int[]{8017, 8018, 8019, 8020, 8021, 8022, 8023, 8024, 8025, 8026}) {
                    BeautyItem item19 = createItem(id22, categoryType);
                    item19.group = "动漫滤镜";
                    items.add(item19);
                }
                for (int id23 : new int[]{8027, 8028, 8029, 8030, 8031, 8032, 8033, 8034, 8035, 8036, 8037, 8039, 8040, 8041, 8042, 8043}) {
                    BeautyItem item20 = createItem(id23, categoryType);
                    item20.group = "无厘头";
                    items.add(item20);
                }
                break;
        }
        // loadCategories stores this returned list directly as the category's items.
        return items;
    }
}
