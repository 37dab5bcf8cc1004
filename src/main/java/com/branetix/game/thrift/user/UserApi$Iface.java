package com.branetix.game.thrift.user;

/**
 * Service contract implemented both by the client and by the server-side handler.
 */
public interface UserApi$Iface {  
        public MAR_GetUserInfo getUserInfo(UserApiHeader header, int uId);  
  
        public String test();  
  
}
