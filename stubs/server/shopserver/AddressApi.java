/* The shop API stand-in's addresses: each user's delivery addresses, added, edited, deleted, one of them the default. */
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressApi implements ShopServer.Api {
    /** One address as the app reads it; is_ture "2" marks the default, "1" the others. */
    public static class Address {
        public String id;
        public String name;
        public String phone;
        public String location;
        public String is_ture = "1";
    }

    private final Map<Db.User, List<Address>> addresses = new HashMap<>();
    private int lastId;

    @Override
    public void routes(ShopServer server) {
        server.route("home/address_list", req -> req.user() == null ? Reply.needLogin()
                : Reply.ok(Reply.page(addresses(req.user()), req.getInt("page", 1))));
        server.route("home/add_address", req -> save(req, false));
        server.route("home/edit_address", req -> save(req, true));
        server.route("home/delete_address", this::delete);
        server.route("home/is_ture", this::setDefault);
    }

    /** The user's addresses in the order they were added. */
    public List<Address> addresses(Db.User user) {
        return addresses.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** The user's address with that id, or null. */
    public Address byId(Db.User user, String id) {
        if (user != null) for (Address address : addresses(user)) if (address.id.equals(id)) return address;
        return null;
    }

    /** Adds an address for the user; the default one when isDefault. */
    public Address add(Db.User user, String name, String phone, String location, boolean isDefault) {
        Address address = new Address();
        address.id = String.valueOf(++lastId);
        addresses(user).add(address);
        fill(user, address, name, phone, location, isDefault);
        return address;
    }

    private void fill(Db.User user, Address address, String name, String phone, String location, boolean isDefault) {
        address.name = name;
        address.phone = phone;
        address.location = location;
        if (isDefault) for (Address other : addresses(user)) other.is_ture = "1";
        address.is_ture = isDefault ? "2" : "1";
    }

    private Object save(Req req, boolean edit) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        String name = req.get("name").trim();
        String phone = req.get("phone").trim();
        String location = req.get("location").trim();
        boolean isDefault = req.get("is_ture").equals("2");
        if (name.isEmpty()) return Reply.fail("请输入收货人");
        if (phone.isEmpty()) return Reply.fail("请输入手机号");
        if (location.isEmpty()) return Reply.fail("请输入详细地址");
        if (!edit) {
            add(user, name, phone, location, isDefault);
            return Reply.ok("添加成功", null);
        }
        Address address = byId(user, req.get("ids"));
        if (address == null) return Reply.fail("地址不存在");
        fill(user, address, name, phone, location, isDefault);
        return Reply.ok("修改成功", null);
    }

    private Object delete(Req req) {
        if (req.user() == null) return Reply.needLogin();
        Address address = byId(req.user(), req.get("ids"));
        if (address == null) return Reply.fail("地址不存在");
        addresses(req.user()).remove(address);
        return Reply.ok("删除成功", null);
    }

    private Object setDefault(Req req) {
        if (req.user() == null) return Reply.needLogin();
        Address address = byId(req.user(), req.get("ids"));
        if (address == null) return Reply.fail("地址不存在");
        fill(req.user(), address, address.name, address.phone, address.location, true);
        return Reply.ok("设置成功", null);
    }
}
