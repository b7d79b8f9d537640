<?xml version="1.0" encoding="UTF-8"?>
<rows>
  <row>
    <part1>Ahşap Bungalov</part1>
    <part2>http://webservice.example/webservices/ahsapev/t3.png</part2>
    <part3>Tek katlı, iki odalı, emprenyeli çam.</part3>
  </row>
  <row>
    <part1>Ahşap Çatı</part1>
    <part2>http://webservice.example/webservices/ahsapev/t1.png</part2>
    <part3>Villa ve konutlar için lamine kirişli çatı.</part3>
  </row>
  <row>
    <part1>Sauna</part1>
    <part2>http://webservice.example/webservices/ahsapev/t2.png</part2>
    <part3>Ladin iç kaplamalı, dört kişilik.</part3>
  </row>
  <row>
    <part1>Kamelya</part1>
    <part2>http://webservice.example/webservices/ahsapev/t1.png</part2>
    <part3>Bahçeler için altıgen kamelya.</part3>
  </row>
</rows>
